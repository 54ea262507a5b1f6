/*
 * Supplies EnvModule's endpoint_taps_api base URL to Dagger through get() and a static proxy, both
 * calling provideTapsApiEndpoint.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class EnvModule_ProvideTapsApiEndpointFactory implements Factory<HttpUrl> {
  private final EnvModule module;

  public EnvModule_ProvideTapsApiEndpointFactory(EnvModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // A failed parse yields null from the module, which checkNotNull turns into
    // NullPointerException with the message below. Each get() repeats the parse.
    return Preconditions.checkNotNull(
        module.provideTapsApiEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnvModule_ProvideTapsApiEndpointFactory create(EnvModule module) {
    return new EnvModule_ProvideTapsApiEndpointFactory(module);
  }

  /** Proxies {@link EnvModule#provideTapsApiEndpoint()}. */
  public static HttpUrl proxyProvideTapsApiEndpoint(EnvModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTapsApiEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
