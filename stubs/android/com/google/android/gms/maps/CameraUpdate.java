/*
 * Stand-in for the Maps SDK's com.google.android.gms.maps.CameraUpdate (Google Play services can't
 * run under Robolectric). A camera move, made by CameraUpdateFactory; the stand-in map doesn't
 * keep the camera, so it carries nothing.
 */
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
