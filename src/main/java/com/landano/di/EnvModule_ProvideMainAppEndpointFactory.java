/*
 * Supplies EnvModule's endpoint_main_app_api base URL to Dagger through get() and a static proxy,
 * both calling provideMainAppEndpoint.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class EnvModule_ProvideMainAppEndpointFactory implements Factory<HttpUrl> {
  private final EnvModule module;

  public EnvModule_ProvideMainAppEndpointFactory(EnvModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // Each call parses the address again through the module. A null from a failed parse throws
    // NullPointerException here rather than reaching a dependent.
    return Preconditions.checkNotNull(
        module.provideMainAppEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnvModule_ProvideMainAppEndpointFactory create(EnvModule module) {
    return new EnvModule_ProvideMainAppEndpointFactory(module);
  }

  /** Proxies {@link EnvModule#provideMainAppEndpoint()}. */
  public static HttpUrl proxyProvideMainAppEndpoint(EnvModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainAppEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
