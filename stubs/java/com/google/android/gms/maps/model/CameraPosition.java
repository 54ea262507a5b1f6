/*
 * Stand-in for com.google.android.gms.maps.model.CameraPosition of Google Maps
 * (play-services-maps), which no registry here serves at a version that works with support library
 * 28: what the map's camera looks at, and how closely.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
