/*
 * Gives Dagger the reverse geocoding base HttpUrl, which DataModule builds without any inputs,
 * through both get() and a static proxy.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class DataModule_ProvideReverseGeocodingBaseUrlFactory implements Factory<HttpUrl> {
  private final DataModule module;

  public DataModule_ProvideReverseGeocodingBaseUrlFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // Each call asks the module again. If the module yields null, checkNotNull throws
    // NullPointerException with the message below, so no null URL reaches dependents.
    return Preconditions.checkNotNull(
        module.provideReverseGeocodingBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideReverseGeocodingBaseUrlFactory create(DataModule module) {
    return new DataModule_ProvideReverseGeocodingBaseUrlFactory(module);
  }

  /** Proxies {@link DataModule#provideReverseGeocodingBaseUrl()}. */
  public static HttpUrl proxyProvideReverseGeocodingBaseUrl(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideReverseGeocodingBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
