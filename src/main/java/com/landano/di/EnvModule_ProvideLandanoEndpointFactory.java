/*
 * Supplies EnvModule's endpoint_landano_api base URL to Dagger, calling provideLandanoEndpoint
 * through get() or the static proxy.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class EnvModule_ProvideLandanoEndpointFactory implements Factory<HttpUrl> {
  private final EnvModule module;

  public EnvModule_ProvideLandanoEndpointFactory(EnvModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // A URL that fails to parse comes back from the module as null and makes this call throw
    // NullPointerException with the message below. The factory does not cache, so parsing reruns
    // on each get().
    return Preconditions.checkNotNull(
        module.provideLandanoEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnvModule_ProvideLandanoEndpointFactory create(EnvModule module) {
    return new EnvModule_ProvideLandanoEndpointFactory(module);
  }

  /** Proxies {@link EnvModule#provideLandanoEndpoint()}. */
  public static HttpUrl proxyProvideLandanoEndpoint(EnvModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLandanoEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
