/*
 * Contract for extracting the list of taps from a LandanoResponse synchronously, using the given
 * Gson.
 */
package com.landano.data.api;

import com.google.gson.Gson;
import com.landano.data.api.taps.Tap;

import java.util.List;

import landano.api.LandanoResponse;

public interface TapsParser {
    List<Tap> collectTaps(LandanoResponse response, Gson gson);
}
