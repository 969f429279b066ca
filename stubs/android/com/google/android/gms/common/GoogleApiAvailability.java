/*
 * Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability (Play
 * services can't run under Robolectric). The maps and location stand-ins beside it need nothing
 * installed, so the services always count as available.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
