/*
 * Dagger Factory for the Appboy lifecycle listener. Every get calls
 * TrackingModule.provideAppboyCallbackListener, so with the unscoped module binding each call
 * yields a new listener.
 */
package com.landano.di;

import com.appboy.AppboyLifecycleCallbackListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingModule_ProvideAppboyCallbackListenerFactory
    implements Factory<AppboyLifecycleCallbackListener> {
  private final TrackingModule module;

  public TrackingModule_ProvideAppboyCallbackListenerFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public AppboyLifecycleCallbackListener get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, which
    // keeps the binding non-null.
    return Preconditions.checkNotNull(
        module.provideAppboyCallbackListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackingModule_ProvideAppboyCallbackListenerFactory create(
      TrackingModule module) {
    return new TrackingModule_ProvideAppboyCallbackListenerFactory(module);
  }

  /**
   * Static shortcut that calls the given module instance without creating a factory, with the same
   * null check as get.
   */
  public static AppboyLifecycleCallbackListener proxyProvideAppboyCallbackListener(
      TrackingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppboyCallbackListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
