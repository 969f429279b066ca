/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationRequest (Play
 * services can't run under Robolectric). Keeps the interval that
 * FusedLocationProviderClient hands on to Android's LocationManager.
 */
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * LocationManager has no priorities: the client listens to GPS and network alike, so this is
     * only kept. 102 is Play services' default, balanced power.
     */
    private int priority = 102;
    private long interval = 60 * 60 * 1000L;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
