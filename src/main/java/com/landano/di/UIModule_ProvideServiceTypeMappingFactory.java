/*
 * Produces the ServiceType-to-label map by passing a Context from its Provider to
 * UIModule.provideServiceTypeMapping. get() pulls the Context lazily on each call.
 * proxyProvideServiceTypeMapping accepts module and Context directly. A null map from the module
 * is turned into an exception on both paths.
 */
package com.landano.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import landano.api.model.ServiceType;

public final class UIModule_ProvideServiceTypeMappingFactory implements Factory<Map<ServiceType, String>> {
  private final UIModule module;

  private final Provider<Context> contextProvider;

  public UIModule_ProvideServiceTypeMappingFactory(
      UIModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Map<ServiceType, String> get() {
    // Each call re-fetches the Context and rebuilds the map, because no result is kept here.
    return Preconditions.checkNotNull(
        module.provideServiceTypeMapping(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UIModule_ProvideServiceTypeMappingFactory create(
      UIModule module, Provider<Context> contextProvider) {
    return new UIModule_ProvideServiceTypeMappingFactory(module, contextProvider);
  }

  /**
   * Proxies {@link UIModule#provideServiceTypeMapping(Context)}.
   */
  public static Map<ServiceType, String> proxyProvideServiceTypeMapping(
      UIModule instance, Context context) {
    // Same null rule as get(), but the caller owns supplying the Context.
    return Preconditions.checkNotNull(
        instance.provideServiceTypeMapping(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
