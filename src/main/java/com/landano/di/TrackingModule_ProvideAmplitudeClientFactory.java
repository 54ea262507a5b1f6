/*
 * Dagger Factory for AmplitudeTracker. Each get obtains a Context from contextProvider and passes
 * it to TrackingModule.provideAmplitudeClient, which initializes the shared Amplitude client and
 * wraps it.
 */
package com.landano.di;

import android.content.Context;

import com.landano.data.analytics.AmplitudeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideAmplitudeClientFactory
    implements Factory<AmplitudeTracker> {
  private final TrackingModule module;

  /**
   * The Context is pulled from this provider on every get, which means the factory itself re-runs
   * client initialization each time it is called.
   */
  private final Provider<Context> contextProvider;

  public TrackingModule_ProvideAmplitudeClientFactory(
      TrackingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AmplitudeTracker get() {
    // If the module returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAmplitudeClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackingModule_ProvideAmplitudeClientFactory create(
      TrackingModule module, Provider<Context> contextProvider) {
    return new TrackingModule_ProvideAmplitudeClientFactory(module, contextProvider);
  }

  /**
   * Static form that takes a Context directly instead of through a provider, and applies the same
   * null check.
   */
  public static AmplitudeTracker proxyProvideAmplitudeClient(
      TrackingModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAmplitudeClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
