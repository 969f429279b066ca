/*
 * Stand-in for the Maps SDK's com.google.android.gms.maps.GoogleMap (Google Play services can't
 * run under Robolectric). Draws nothing: it keeps in memory the circles and markers it is told to
 * show so a test can read them back; the camera and the my-location layer are not kept.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    GoogleMap() {
    }

    /**
     * Like the Maps SDK, needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION to be granted; the
     * caller checks that first.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
    }

    /**
     * Not in the Maps SDK: the circles added so far, oldest first.
     */
    public List<Circle> getCircles() {
        return Collections.unmodifiableList(circles);
    }

    /**
     * Not in the Maps SDK: the markers added so far, oldest first.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}
