/*
 * Stand-in for the Maps SDK's com.google.android.gms.maps.model.Circle (Google Play services can't
 * run under Robolectric). A circle GoogleMap.addCircle put on the map.
 */
package com.google.android.gms.maps.model;

public final class Circle {

    private final LatLng center;
    private final double radius;

    public Circle(CircleOptions options) {
        this.center = options.getCenter();
        this.radius = options.getRadius();
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
