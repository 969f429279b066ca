/*
 * Stand-in for the Maps SDK's com.google.android.gms.maps.model.BitmapDescriptor (Google Play
 * services can't run under Robolectric). The image of a marker; nothing reads the image back,
 * so it is not kept.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
