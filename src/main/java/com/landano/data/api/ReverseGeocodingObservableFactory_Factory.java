/*
 * Dagger factory for ReverseGeocodingObservableFactory. Each get() reads the base URL, HTTP
 * client, API key and log tree providers once and builds a new instance. create() only wraps the
 * providers. Nothing here caches the result, so sharing one instance depends on the component that
 * holds this factory.
 */
package com.landano.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import timber.log.Timber;

public final class ReverseGeocodingObservableFactory_Factory
    implements Factory<ReverseGeocodingObservableFactory> {
  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<Timber.Tree> timberProvider;

  public ReverseGeocodingObservableFactory_Factory(
      Provider<HttpUrl> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<String> apiKeyProvider,
      Provider<Timber.Tree> timberProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.timberProvider = timberProvider;
  }

  /**
   * Arguments follow the constructor order: base URL, client, API key, then log tree. The URL and
   * key providers differ in type, so a swap between them would not compile.
   */
  @Override
  public ReverseGeocodingObservableFactory get() {
    return new ReverseGeocodingObservableFactory(
        baseUrlProvider.get(), clientProvider.get(), apiKeyProvider.get(), timberProvider.get());
  }

  public static ReverseGeocodingObservableFactory_Factory create(
      Provider<HttpUrl> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<String> apiKeyProvider,
      Provider<Timber.Tree> timberProvider) {
    return new ReverseGeocodingObservableFactory_Factory(
        baseUrlProvider, clientProvider, apiKeyProvider, timberProvider);
  }
}
