/*
 * Stand-in for the Maps SDK's com.google.android.gms.maps.CameraUpdate (Google Play services can't
 * run under Robolectric). A camera move, made by CameraUpdateFactory.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition cameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
