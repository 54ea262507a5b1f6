/*
 * Supplies a NewRelicTracker by calling TrackingModule.provideNewRelic with a Context drawn from a
 * Provider. get() fetches the Context on every call. proxyProvideNewRelic takes an explicit module
 * and Context instead. Either path throws rather than hand out a null tracker.
 */
package com.landano.di;

import android.content.Context;

import com.landano.data.analytics.NewRelicTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideNewRelicFactory implements Factory<NewRelicTracker> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  public TrackingModule_ProvideNewRelicFactory(
      TrackingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewRelicTracker get() {
    // Nothing is stored between calls: every get() builds its result through the module again.
    return Preconditions.checkNotNull(
        module.provideNewRelic(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackingModule_ProvideNewRelicFactory create(
      TrackingModule module, Provider<Context> contextProvider) {
    return new TrackingModule_ProvideNewRelicFactory(module, contextProvider);
  }

  /**
   * Proxies {@link TrackingModule#provideNewRelic(Context)}.
   */
  public static NewRelicTracker proxyProvideNewRelic(TrackingModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideNewRelic(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
