/*
 * Stand-in for com.google.android.gms.location.places.AutocompletePredictionBuffer of Google Places
 * (play-services-places), which no registry here serves at a version that works with support
 * library 28: the predictions for one query.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

import java.util.List;

public class AutocompletePredictionBuffer extends ListDataBuffer<AutocompletePrediction> {

    public AutocompletePredictionBuffer(Status status, List<? extends AutocompletePrediction> predictions) {
        super(status, predictions);
    }
}
