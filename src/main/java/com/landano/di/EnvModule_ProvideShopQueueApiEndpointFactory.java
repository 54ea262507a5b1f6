/*
 * Supplies EnvModule's endpoint_shop_queue_api base URL to Dagger through get() and a static
 * proxy, each calling provideShopQueueApiEndpoint.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class EnvModule_ProvideShopQueueApiEndpointFactory implements Factory<HttpUrl> {
  private final EnvModule module;

  public EnvModule_ProvideShopQueueApiEndpointFactory(EnvModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // No result is stored in this factory, so the module parses the address on every get(). A null
    // from a failed parse raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideShopQueueApiEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnvModule_ProvideShopQueueApiEndpointFactory create(EnvModule module) {
    return new EnvModule_ProvideShopQueueApiEndpointFactory(module);
  }

  /** Proxies {@link EnvModule#provideShopQueueApiEndpoint()}. */
  public static HttpUrl proxyProvideShopQueueApiEndpoint(EnvModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShopQueueApiEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
