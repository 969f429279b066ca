/*
 * Stand-in for the Maps SDK's com.google.android.gms.maps.model.CameraPosition (Google Play
 * services can't run under Robolectric). Where the camera points and how far it is zoomed; the
 * stand-in map doesn't keep the camera, so nothing of it is kept here either.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    CameraPosition() {
    }

    public static final class Builder {

        public Builder() {
        }

        public Builder target(LatLng location) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition();
        }
    }
}
