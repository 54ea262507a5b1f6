/*
 * Dagger Factory for the RxSharedPreferences wrapper over the "feature_flags" file. get takes a
 * Context from its Provider, calls DataModule, and throws NullPointerException with a fixed
 * message if the module returned null.
 */
package com.landano.di;

import android.content.Context;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFeatureFlagsSharedPrefsFactory
    implements Factory<RxSharedPreferences> {
  private final DataModule module;

  /**
   * Queried on each get, not at construction.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvideFeatureFlagsSharedPrefsFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // This class keeps no instance: each call runs the module method and wraps the preferences
    // again.
    return Preconditions.checkNotNull(
        module.provideFeatureFlagsSharedPrefs(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideFeatureFlagsSharedPrefsFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideFeatureFlagsSharedPrefsFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideFeatureFlagsSharedPrefs(Context)}. */
  public static RxSharedPreferences proxyProvideFeatureFlagsSharedPrefs(
      DataModule instance, Context context) {
    // Same as get, but with a Context supplied by the caller instead of the Provider.
    return Preconditions.checkNotNull(
        instance.provideFeatureFlagsSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
