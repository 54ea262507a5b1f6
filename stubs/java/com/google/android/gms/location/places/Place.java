/*
 * Stand-in for com.google.android.gms.location.places.Place of Google Places
 * (play-services-places), which no registry here serves at a version that works with support
 * library 28: a place found by its id.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    LatLng getLatLng();
}
