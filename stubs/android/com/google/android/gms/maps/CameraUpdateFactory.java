/*
 * Stand-in for the Maps SDK's com.google.android.gms.maps.CameraUpdateFactory (Google Play
 * services can't run under Robolectric).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate();
    }
}
