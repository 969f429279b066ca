/*
 * Stand-in for the Maps SDK's com.google.android.gms.maps.UiSettings (Google Play services can't
 * run under Robolectric). The map's control settings; nothing reads them back, so none are kept.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
