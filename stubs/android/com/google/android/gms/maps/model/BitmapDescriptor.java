/*
 * Stand-in for the Maps SDK's com.google.android.gms.maps.model.BitmapDescriptor (Google Play
 * services can't run under Robolectric). The image of a marker.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Not in the Maps SDK: lets a test see which image a marker got.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
