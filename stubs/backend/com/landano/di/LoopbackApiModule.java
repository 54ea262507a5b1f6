/*
 * Stand-in for the app's backend server (the stand-in side, not app code): the app's ApiModule
 * whose OkHttpClient sends the requests made for the Places details host (PlacesOnSubscribe's
 * PLACES_BASE_URL) to the stand-in instead, which serves maps/api/place/details/json on its base
 * URL. Every other request is left as the app makes it.
 */
package com.landano.di;

import com.landano.data.PrefsHelper;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.utils.DeviceUtils;
import com.landano.data.utils.TLSUtils;

import landano.api.LandanoService;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class LoopbackApiModule extends ApiModule {

    /** The host the app asks for place details. */
    static final String PLACES_HOST = "maps.googleapis.com";

    private final HttpUrl baseUrl;

    /** baseUrl: StandinServer.baseUrl(), "http://127.0.0.1:<port>/". */
    public LoopbackApiModule(String baseUrl) {
        this.baseUrl = HttpUrl.parse(baseUrl);
    }

    @Override
    public OkHttpClient provideHttpClient(PrefsHelper prefsHelper, TLSUtils tlsUtils, String appVersionName,
                                          DeviceUtils deviceUtils, OkHttpClient.Builder client, RxBus rxBus,
                                          LandanoService landanoService, HttpUrl host, TrackingHelper trackingHelper) {
        return super.provideHttpClient(prefsHelper, tlsUtils, appVersionName, deviceUtils, client, rxBus,
                landanoService, host, trackingHelper).newBuilder()
                .addInterceptor(chain -> {
                    HttpUrl url = chain.request().url();
                    if (!PLACES_HOST.equals(url.host())) {
                        return chain.proceed(chain.request());
                    }
                    return chain.proceed(chain.request().newBuilder()
                            .url(url.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host())
                                    .port(baseUrl.port()).build())
                            .build());
                })
                .build();
    }
}
