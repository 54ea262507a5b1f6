/*
 * Wraps ApiModule.provideLocationProvider as a Factory that keeps the module and a Context
 * provider. Each get resolves the Context and asks the module for a new ReactiveLocationProvider,
 * rejecting null with NullPointerException. The static methods create the factory or call the
 * module directly.
 */
package com.landano.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class ApiModule_ProvideLocationProviderFactory
    implements Factory<ReactiveLocationProvider> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideLocationProviderFactory(
      ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReactiveLocationProvider get() {
    // Each call constructs a new ReactiveLocationProvider through the module; this class keeps no
    // instance.
    return Preconditions.checkNotNull(
        module.provideLocationProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideLocationProviderFactory create(
      ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideLocationProviderFactory(module, contextProvider);
  }

  public static ReactiveLocationProvider proxyProvideLocationProvider(
      ApiModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideLocationProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
