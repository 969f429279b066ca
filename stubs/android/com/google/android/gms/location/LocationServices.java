/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationServices (Play
 * services can't run under Robolectric).
 */
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
