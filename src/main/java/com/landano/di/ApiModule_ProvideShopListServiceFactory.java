/*
 * Obtains a MainDataService from the module's provideShopListService, using a client, the main app
 * API URL and Gson, each taken from a provider on every get(). A null result causes a
 * NullPointerException with the fixed message, so consumers never receive null. create builds the
 * factory. The static proxy method reruns the module call and its check with explicit arguments.
 */
package com.landano.di;

import com.google.gson.Gson;
import com.landano.data.api.main_data.MainDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideShopListServiceFactory implements Factory<MainDataService> {
    private final ApiModule module;
    private final Provider<OkHttpClient> clientProvider;
    /**
     * This URL is the same main app binding the paytools factory uses, so changing that binding
     * moves both services.
     */
    private final Provider<HttpUrl> mainAppApiUrlProvider;
    private final Provider<Gson> gsonProvider;

    public ApiModule_ProvideShopListServiceFactory(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> mainAppApiUrlProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.mainAppApiUrlProvider = mainAppApiUrlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public MainDataService get() {
        // The result type is MainDataService even though the module method is named
        // provideShopListService, so a search by service type will not find this method.
        return Preconditions.checkNotNull(this.module.provideShopListService(this.clientProvider.get(), this.mainAppApiUrlProvider.get(), this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvideShopListServiceFactory create(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> mainAppApiUrlProvider, Provider<Gson> gsonProvider) {
        return new ApiModule_ProvideShopListServiceFactory(module, clientProvider, mainAppApiUrlProvider, gsonProvider);
    }

    /**
     * Lets callers holding concrete values get the same null-checked result without any Provider
     * wrappers.
     */
    public static MainDataService proxyProvideShopListService(ApiModule instance, OkHttpClient client, HttpUrl mainAppApi, Gson gson) {
        return Preconditions.checkNotNull(instance.provideShopListService(client, mainAppApi, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
