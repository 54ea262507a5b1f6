/*
 * Provides the shop queue service by passing the module a client, the shop queue API base URL and
 * a Gson instance, each pulled from its provider on every get(). The module builds the service.
 * This factory only sequences the inputs and turns a null return into a NullPointerException.
 * create assembles the factory. The static proxy method performs the same null-checked call with
 * arguments given directly.
 */
package com.landano.di;

import com.google.gson.Gson;
import com.landano.data.api.shop_queue_orders.ShopQueueService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideShopQueueOrdersServiceFactory implements Factory<ShopQueueService> {
    private final ApiModule module;
    private final Provider<OkHttpClient> clientProvider;
    /**
     * This URL has its own binding, separate from the main app API URL, so the queue service can
     * point at a different host.
     */
    private final Provider<HttpUrl> shopQueueApiUrlProvider;
    private final Provider<Gson> gsonProvider;

    public ApiModule_ProvideShopQueueOrdersServiceFactory(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> shopQueueApiUrlProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.shopQueueApiUrlProvider = shopQueueApiUrlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ShopQueueService get() {
        // Inputs are read in client, URL, Gson order; a failure in an earlier provider prevents
        // later providers from being asked.
        return Preconditions.checkNotNull(this.module.provideShopQueueOrdersService(this.clientProvider.get(), this.shopQueueApiUrlProvider.get(), this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvideShopQueueOrdersServiceFactory create(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> shopQueueApiUrlProvider, Provider<Gson> gsonProvider) {
        return new ApiModule_ProvideShopQueueOrdersServiceFactory(module, clientProvider, shopQueueApiUrlProvider, gsonProvider);
    }

    /**
     * Same behaviour as get() for callers that already hold the three values.
     */
    public static ShopQueueService proxyProvideShopQueueOrdersService(ApiModule instance, OkHttpClient client, HttpUrl shopQueueApi, Gson gson) {
        return Preconditions.checkNotNull(instance.provideShopQueueOrdersService(client, shopQueueApi, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
