package com.garnolor.spurerp.clock_in;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Glides a map marker from where it is to a new position instead of letting it jump.
 */
public class MarkerAnimation {

    /**
     * Shorter than the 3 s between location fixes, so one glide ends before the next begins.
     */
    private static final long DURATION_MS = 1000;
    private static final long FRAME_MS = 16;

    /**
     * Moves the marker to finalPosition over DURATION_MS on the main thread, along the path the
     * interpolator gives, easing in and out. The last frame puts the marker exactly on
     * finalPosition.
     */
    static void animateMarkerToGB(final Marker marker, final LatLng finalPosition, final LatLngInterpolator latLngInterpolator) {
        final LatLng startPosition = marker.getPosition();
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                float t = (SystemClock.uptimeMillis() - start) / (float) DURATION_MS;
                if (t < 1) {
                    marker.setPosition(latLngInterpolator.interpolate(interpolator.getInterpolation(t), startPosition, finalPosition));
                    handler.postDelayed(this, FRAME_MS);
                } else {
                    marker.setPosition(finalPosition);
                }
            }
        });
    }
}
