/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions of Google Maps
 * (play-services-maps), which no registry here serves at a version that works with support library
 * 28: where a marker goes.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
