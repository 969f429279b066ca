/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationCallback (Play
 * services can't run under Robolectric). FusedLocationProviderClient calls onLocationResult on the
 * looper given with the request.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
