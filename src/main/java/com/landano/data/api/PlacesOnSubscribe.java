/*
 * Fetches the details of one place from the Google Places details endpoint when subscribed. It
 * emits the "result" JSON object as a string and then completes. The HTTP call runs synchronously
 * on the subscribing thread, so the caller chooses the scheduler. I/O and JSON errors are
 * delivered through onError.
 */
package com.landano.data.api;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;

final class PlacesOnSubscribe implements Observable.OnSubscribe<String> {
    public static final HttpUrl PLACES_BASE_URL = HttpUrl.parse("https://maps.googleapis.com/maps/api/place/details/json");

    private String placesApiKey;
    private final OkHttpClient client;
    private final String placeId;

    PlacesOnSubscribe(final String placesApiKey, final OkHttpClient client, final String placeId) {
        this.client = client;
        this.placeId = placeId;
        this.placesApiKey = placesApiKey;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        // The URL builder adds the key and place id as encoded query parameters, so raw values can
        // be passed in.
        final HttpUrl url = PLACES_BASE_URL.newBuilder().addQueryParameter("key", placesApiKey).addQueryParameter("placeid", placeId).build();

        try {
            Request.Builder builder = new Request.Builder().url(url);
            Request request = OkHttp3Instrumentation.build(builder);

            // The whole body is read as a string. If it has no "result" object, a JSONException is
            // thrown and reported through onError.
            final String response = OkHttp3Instrumentation.newCall(client, request).execute().body().string();

            final JSONObject object = JSONObjectInstrumentation.init(response).getJSONObject("result");
            // Nothing is delivered to a subscriber that has already unsubscribed; the same check
            // guards the error path below.
            if (subscriber.isUnsubscribed()) {
                return;
            }
            subscriber.onNext(JSONObjectInstrumentation.toString(object));
            subscriber.onCompleted();
        } catch (final IOException | JSONException e) {
            Exceptions.throwIfFatal(e);
            if (subscriber.isUnsubscribed()) {
                return;
            }
            subscriber.onError(e);
        }
    }
}
