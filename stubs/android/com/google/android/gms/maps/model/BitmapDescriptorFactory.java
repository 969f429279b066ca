/*
 * Stand-in for the Maps SDK's com.google.android.gms.maps.model.BitmapDescriptorFactory (Google
 * Play services can't run under Robolectric).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Like the Maps SDK, refuses a null image (a vector drawable decodes to null).
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        return new BitmapDescriptor();
    }
}
