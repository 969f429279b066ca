/*
 * Stand-in for the Maps SDK's com.google.android.gms.maps.UiSettings (Google Play services can't
 * run under Robolectric). Keeps the map's control settings.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
