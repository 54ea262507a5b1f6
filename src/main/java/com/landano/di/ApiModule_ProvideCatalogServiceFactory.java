/*
 * Hands ApiModule.provideCatalogService to Dagger as a Factory. It keeps the module plus providers
 * for the client, host and Gson, and each get resolves all three and calls the module again. The
 * static create and proxy methods build the factory or call the module directly with supplied
 * values; a null result throws NullPointerException.
 */
package com.landano.di;

import com.google.gson.Gson;
import com.landano.data.api.catalog.CatalogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideCatalogServiceFactory implements Factory<CatalogService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Resolves the endpoint_main_app_api host, which several other services also use.
   */
  private final Provider<HttpUrl> mainAppApiUrlProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideCatalogServiceFactory(
      ApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> mainAppApiUrlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.mainAppApiUrlProvider = mainAppApiUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CatalogService get() {
    // Arguments go in provideCatalogService's order: client, host, Gson. Each call builds a new
    // Retrofit and service through the module.
    return Preconditions.checkNotNull(
        module.provideCatalogService(
            clientProvider.get(), mainAppApiUrlProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideCatalogServiceFactory create(
      ApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> mainAppApiUrlProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideCatalogServiceFactory(
        module, clientProvider, mainAppApiUrlProvider, gsonProvider);
  }

  public static CatalogService proxyProvideCatalogService(
      ApiModule instance, OkHttpClient client, HttpUrl host, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideCatalogService(client, host, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
