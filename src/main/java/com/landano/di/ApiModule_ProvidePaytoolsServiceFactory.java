/*
 * Supplies the paytools service by calling the module with three values: a client, the main app
 * API base URL and a Gson instance. Each get() asks every provider once, in the order client, URL,
 * Gson, and rejects a null service with a NullPointerException. create builds the factory. The
 * static proxy method does the same work with values passed in directly, so tests or hand-written
 * wiring can skip providers.
 */
package com.landano.di;

import com.google.gson.Gson;
import com.landano.data.api.paytools.PaytoolsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePaytoolsServiceFactory implements Factory<PaytoolsService> {
    private final ApiModule module;
    private final Provider<OkHttpClient> clientProvider;
    /**
     * The main app API URL provider is injected separately from the other URLs in this package, so
     * this service can share a base URL with other services that take the same binding.
     */
    private final Provider<HttpUrl> mainAppApiUrlProvider;
    private final Provider<Gson> gsonProvider;

    public ApiModule_ProvidePaytoolsServiceFactory(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> mainAppApiUrlProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.mainAppApiUrlProvider = mainAppApiUrlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public PaytoolsService get() {
        // The three providers are asked in argument order, so a provider that throws stops the
        // call before any later provider is asked.
        return Preconditions.checkNotNull(this.module.providePaytoolsService(this.clientProvider.get(), this.mainAppApiUrlProvider.get(), this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvidePaytoolsServiceFactory create(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> mainAppApiUrlProvider, Provider<Gson> gsonProvider) {
        return new ApiModule_ProvidePaytoolsServiceFactory(module, clientProvider, mainAppApiUrlProvider, gsonProvider);
    }

    /**
     * Same call and null check as get(), with no provider involved.
     */
    public static PaytoolsService proxyProvidePaytoolsService(ApiModule instance, OkHttpClient client, HttpUrl mainAppApi, Gson gson) {
        return Preconditions.checkNotNull(instance.providePaytoolsService(client, mainAppApi, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
