/*
 * Produces an observable that, when subscribed, asks a reverse geocoding service for the address
 * at a location and emits a short title. The request runs inside a callable, so nothing is sent
 * until subscription, and it runs on the subscribing thread. I/O failures and malformed responses
 * are logged with the raw response and turned into a null emission.
 */
package com.landano.data.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;

import landano.api.GsonUtils;
import landano.api.model.Location;

import timber.log.Timber;

@Singleton
public class ReverseGeocodingObservableFactory {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final String apiKey;
    private final Timber.Tree timber;

    @Inject
    public ReverseGeocodingObservableFactory(@Named("reverse_geocoding_url") final HttpUrl baseUrl, final OkHttpClient client,
                                             @Named("google_web_api_key") final String apiKey, final Timber.Tree timber) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.apiKey = apiKey;
        this.timber = timber;
    }

    /**
     * Emits the text before the first comma of the first result's formatted_address; for "12 Main
     * St, Springfield, USA" that is "12 Main St". It emits null when results is empty or the
     * lookup fails.
     */
    public Observable<String> getTitle(final Location location) {

        return Observable.fromCallable(() -> {
            // Declared outside the try block so the error log can include the raw body when
            // parsing fails after it was read.
            String response = null;
            final HttpUrl url = baseUrl.newBuilder()
                    .addQueryParameter("key", apiKey)
                    .addQueryParameter("latlng", locationToQueryParam(location))
                    .build();
            try {
                Request.Builder builder = new Request.Builder().url(url);
                Request request = OkHttp3Instrumentation.build(builder);

                response = OkHttp3Instrumentation.newCall(client, request).execute().body().string();

                final JsonObject jsonObject = GsonUtils.parseJsonObject(response);
                final JsonArray results = jsonObject.get("results").getAsJsonArray();
                if (results.size() == 0) {
                    return null;
                }
                // first part of the formatted address is used as the title
                return results.get(0).getAsJsonObject().get("formatted_address").getAsString().split(",")[0];
            } catch (final IOException | JsonParseException | IllegalStateException e) {
                timber.e(e, "Unable to retrieve reverse geocode for location %s, google result: %s", location.toString(), response == null ? "Not available" : response);
                return null;
            }
        });
    }

    /**
     * Joins latitude and longitude with a comma and no space; for example, 48.85 and 2.35 give
     * "48.85,2.35".
     */
    private String locationToQueryParam(final Location location) {
        return String.valueOf(location.latitude()) + ',' + String.valueOf(location.longitude());
    }
}
