/*
 * Computes a coordinate a given fraction of the way between two others. The Spherical version
 * follows the great circle, and ClockInActivityNew uses it to slide the location marker toward
 * each new fix.
 */
package com.garnolor.spurerp.clock_in;

import com.google.android.gms.maps.model.LatLng;

import static java.lang.Math.asin;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

public interface LatLngInterpolator {
    /**
     * For Spherical, a fraction of 0 yields a and 1 yields b; values between give points along the
     * path.
     */
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    class Spherical implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // Spherical linear interpolation (slerp)
            double fromLat = toRadians(a.latitude);
            double fromLng = toRadians(a.longitude);
            double toLat = toRadians(b.latitude);
            double toLng = toRadians(b.longitude);
            double cosFromLat = cos(fromLat);
            double cosToLat = cos(toLat);

            // Central angle in radians between the two points.
            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = sin(angle);
            // Also catches points nearly opposite each other, where the sine is again near zero;
            // either way a is returned unchanged.
            if (sinAngle < 1E-6) {
                // Points are too close, so don't bother to slerp.
                return a;
            }

            // Weights for each endpoint; for fraction 0.5 over a small angle both are close to
            // 0.5.
            double aFactor = sin((1.0f - fraction) * angle) / sinAngle;
            double bFactor = sin(fraction * angle) / sinAngle;

            // Now compute the interpolated lat/lng.
            double x = aFactor * cosFromLat * cos(fromLng) + bFactor * cosToLat * cos(toLng);
            double y = aFactor * cosFromLat * sin(fromLng) + bFactor * cosToLat * sin(toLng);
            double z = aFactor * sin(fromLat) + bFactor * sin(toLat);

            double lat = atan2(z, sqrt(x * x + y * y));
            // atan2 keeps the longitude within -180 to 180 degrees.
            double lng = atan2(y, x);
            return new LatLng(toDegrees(lat), toDegrees(lng));
        }

        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            // Haversine formula; for two points one degree apart on one meridian, dLat is about
            // 0.01745 and the result is the same 0.01745 radians.
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            return 2 * asin(sqrt(pow(sin(dLat / 2), 2) +
                    cos(fromLat) * cos(toLat) * pow(sin(dLng / 2), 2)));
        }
    }
}
