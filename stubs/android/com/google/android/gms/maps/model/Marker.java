/*
 * Stand-in for the Maps SDK's com.google.android.gms.maps.model.Marker (Google Play services can't
 * run under Robolectric). A marker GoogleMap.addMarker put on the map; it can be moved.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latLng;
    }

    public String getTitle() {
        return title;
    }
}
