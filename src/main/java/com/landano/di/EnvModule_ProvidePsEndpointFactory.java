/*
 * Supplies EnvModule's endpoint_landano_ps base URL to Dagger through get() and a static proxy
 * that both call providePsEndpoint.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class EnvModule_ProvidePsEndpointFactory implements Factory<HttpUrl> {
  private final EnvModule module;

  public EnvModule_ProvidePsEndpointFactory(EnvModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // If parsing yields null, checkNotNull throws with the message below, so the failure surfaces
    // when the graph first needs this URL.
    return Preconditions.checkNotNull(
        module.providePsEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnvModule_ProvidePsEndpointFactory create(EnvModule module) {
    return new EnvModule_ProvidePsEndpointFactory(module);
  }

  /** Proxies {@link EnvModule#providePsEndpoint()}. */
  public static HttpUrl proxyProvidePsEndpoint(EnvModule instance) {
    return Preconditions.checkNotNull(
        instance.providePsEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
