/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate of Google Maps (play-services-maps), which
 * no registry here serves at a version that works with support library 28: a camera move, made by
 * CameraUpdateFactory.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    CameraPosition position() {
        return position;
    }
}
