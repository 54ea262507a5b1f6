/*
 * Supplies an AppboyTracker by calling TrackingModule.provideAppboy with a Context taken from a
 * Provider. get() resolves the Context at each call. The static proxy lets a caller pass a Context
 * it already holds. Both paths throw if the module returns null.
 */
package com.landano.di;

import android.content.Context;

import com.landano.data.analytics.AppboyTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideAppboyFactory implements Factory<AppboyTracker> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  public TrackingModule_ProvideAppboyFactory(
      TrackingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppboyTracker get() {
    // This class keeps no instance, so each get() calls provideAppboy again and fetches the
    // Context anew.
    return Preconditions.checkNotNull(
        module.provideAppboy(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackingModule_ProvideAppboyFactory create(
      TrackingModule module, Provider<Context> contextProvider) {
    return new TrackingModule_ProvideAppboyFactory(module, contextProvider);
  }

  /**
   * Proxies {@link TrackingModule#provideAppboy(Context)}.
   */
  public static AppboyTracker proxyProvideAppboy(TrackingModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAppboy(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
