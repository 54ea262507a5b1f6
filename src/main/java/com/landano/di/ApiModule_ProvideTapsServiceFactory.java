/*
 * Creates the taps service by calling the module with a client, the taps API base URL and Gson,
 * each fetched from its provider on every get(). A null result raises a NullPointerException
 * carrying the message shown, so injection fails where the fault occurs. create wires the factory.
 * The static proxy method repeats the module call and check for values supplied directly.
 */
package com.landano.di;

import com.google.gson.Gson;
import com.landano.data.api.taps.TapsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideTapsServiceFactory implements Factory<TapsService> {
    private final ApiModule module;
    private final Provider<OkHttpClient> clientProvider;
    /**
     * The taps API URL has its own binding, separate from the main app and shop queue URLs.
     */
    private final Provider<HttpUrl> tapsApiUrlProvider;
    private final Provider<Gson> gsonProvider;

    public ApiModule_ProvideTapsServiceFactory(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> tapsApiUrlProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.tapsApiUrlProvider = tapsApiUrlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public TapsService get() {
        // Each call asks all three providers again, so any sharing of the client or Gson depends
        // on their bindings.
        return Preconditions.checkNotNull(this.module.provideTapsService(this.clientProvider.get(), this.tapsApiUrlProvider.get(), this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvideTapsServiceFactory create(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> tapsApiUrlProvider, Provider<Gson> gsonProvider) {
        return new ApiModule_ProvideTapsServiceFactory(module, clientProvider, tapsApiUrlProvider, gsonProvider);
    }

    /**
     * Runs the same null-checked module call as get() without going through providers.
     */
    public static TapsService proxyProvideTapsService(ApiModule instance, OkHttpClient client, HttpUrl tapsApi, Gson gson) {
        return Preconditions.checkNotNull(instance.provideTapsService(client, tapsApi, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
