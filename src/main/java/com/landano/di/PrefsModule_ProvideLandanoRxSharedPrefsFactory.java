/*
 * Dagger Factory for the RxSharedPreferences wrapper. Each get pulls a SharedPreferences from
 * preferencesProvider and hands it to PrefsModule.provideLandanoRxSharedPrefs, which wraps it with
 * RxSharedPreferences.create. The preference factories in this package take a provider of this
 * same type.
 */
package com.landano.di;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideLandanoRxSharedPrefsFactory
    implements Factory<RxSharedPreferences> {
  private final PrefsModule module;

  /**
   * This is called on every get, so the underlying SharedPreferences is fetched when the wrapper
   * is requested rather than when the factory is created.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PrefsModule_ProvideLandanoRxSharedPrefsFactory(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // If the module returns null, this throws NullPointerException with the message below, so a
    // null wrapper is never handed on.
    return Preconditions.checkNotNull(
        module.provideLandanoRxSharedPrefs(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideLandanoRxSharedPrefsFactory create(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideLandanoRxSharedPrefsFactory(module, preferencesProvider);
  }

  /**
   * Static variant that wraps a SharedPreferences passed in directly, with the same null check.
   */
  public static RxSharedPreferences proxyProvideLandanoRxSharedPrefs(
      PrefsModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideLandanoRxSharedPrefs(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
