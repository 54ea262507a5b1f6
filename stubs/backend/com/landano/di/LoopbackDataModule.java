/*
 * Stand-in for the app's backend server (the stand-in side, not app code): the app's DataModule
 * with the reverse-geocoding URL pointed at the stand-in, which serves the maps API's
 * maps/api/geocode/json on its base URL. It sits in com.landano.di because the method it
 * overrides, DataModule.provideReverseGeocodingBaseUrl(), is package-private.
 */
package com.landano.di;

import okhttp3.HttpUrl;

public class LoopbackDataModule extends DataModule {

    private final HttpUrl baseUrl;

    /** baseUrl: StandinServer.baseUrl(), "http://127.0.0.1:<port>/". */
    public LoopbackDataModule(String baseUrl) {
        this.baseUrl = HttpUrl.parse(baseUrl);
    }

    @Override
    HttpUrl provideReverseGeocodingBaseUrl() {
        return baseUrl.resolve("maps/api/geocode/json");
    }
}
