/*
 * Contract for turning a LandanoResponse, with the given Gson, into an asynchronous ShopsBundle
 * stream.
 */
package com.landano.data.api;

import com.google.gson.Gson;

import rx.Observable;

import landano.api.LandanoResponse;

public interface ShopsParser {
    Observable<ShopsBundle> collectShops(LandanoResponse response, Gson gson);
}
