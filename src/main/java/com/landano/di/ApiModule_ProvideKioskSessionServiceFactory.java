/*
 * Bridges ApiModule.provideKioskSessionService to Dagger's Factory interface. It stores the module
 * with providers for the authenticated client, the main app API host and Gson. get resolves all
 * three on every call and delegates to the module, and the static proxy does the same with given
 * values. A null result from the module throws NullPointerException.
 */
package com.landano.di;

import com.google.gson.Gson;
import com.landano.data.api.kioskSession.KioskSessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideKioskSessionServiceFactory
    implements Factory<KioskSessionService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Resolves the endpoint_main_app_api host, shared with the catalog, paytools and main data
   * services.
   */
  private final Provider<HttpUrl> mainAppApiUrlProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideKioskSessionServiceFactory(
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
  public KioskSessionService get() {
    // Caches nothing, so each call builds a new Retrofit and service through the module.
    return Preconditions.checkNotNull(
        module.provideKioskSessionService(
            clientProvider.get(), mainAppApiUrlProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideKioskSessionServiceFactory create(
      ApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> mainAppApiUrlProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideKioskSessionServiceFactory(
        module, clientProvider, mainAppApiUrlProvider, gsonProvider);
  }

  public static KioskSessionService proxyProvideKioskSessionService(
      ApiModule instance, OkHttpClient client, HttpUrl host, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideKioskSessionService(client, host, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
