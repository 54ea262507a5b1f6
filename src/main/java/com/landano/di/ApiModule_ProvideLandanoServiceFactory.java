/*
 * Lets the Dagger graph obtain the service through the Factory interface by delegating to the
 * module's provide method. Each get() call reads the endpoint and builder providers once, passes
 * both values to the module, and turns a null result into a NullPointerException that carries the
 * message shown. The static create method builds the factory from its three dependencies. The
 * static proxy method applies the same null check when the caller already holds the arguments.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import landano.api.LandanoService;

/**
 * Supplies LandanoService from an endpoint and an OkHttpClient.Builder rather than a built client,
 * so building the client is left to the module.
 */
public final class ApiModule_ProvideLandanoServiceFactory implements Factory<LandanoService> {
    private final ApiModule module;
    private final Provider<HttpUrl> endpointProvider;
    /**
     * get() uses whatever this provider returns on that call, so whether two services share one
     * builder depends on how the provider is bound.
     */
    private final Provider<OkHttpClient.Builder> builderProvider;

    public ApiModule_ProvideLandanoServiceFactory(ApiModule module, Provider<HttpUrl> endpointProvider, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public LandanoService get() {
        // The endpoint must come first and the builder second, in the order the module method
        // declares; both providers are asked again on every call.
        return Preconditions.checkNotNull(this.module.provideLandanoService(this.endpointProvider.get(), this.builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvideLandanoServiceFactory create(ApiModule module, Provider<HttpUrl> endpointProvider, Provider<OkHttpClient.Builder> builderProvider) {
        return new ApiModule_ProvideLandanoServiceFactory(module, endpointProvider, builderProvider);
    }

    /**
     * This method skips the providers, so the caller chooses the instances and no lookup in the
     * graph happens.
     */
    public static LandanoService proxyProvideLandanoService(ApiModule instance, HttpUrl endpoint, OkHttpClient.Builder okHttpBuilder) {
        return Preconditions.checkNotNull(instance.provideLandanoService(endpoint, okHttpBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
