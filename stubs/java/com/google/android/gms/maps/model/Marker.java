/*
 * Stand-in for com.google.android.gms.maps.model.Marker of Google Maps (play-services-maps), which
 * no registry here serves at a version that works with support library 28: a marker GoogleMap
 * keeps after addMarker.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
