/*
 * Stand-in for com.google.android.gms.location.places.PlaceBuffer of Google Places
 * (play-services-places), which no registry here serves at a version that works with support
 * library 28: the places found for a lookup by id.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

import java.util.List;

public class PlaceBuffer extends ListDataBuffer<Place> {

    public PlaceBuffer(Status status, List<? extends Place> places) {
        super(status, places);
    }
}
