/*
 * Dagger Factory for the Preference<Boolean> qualified by PrefsGraph.FIRST_ORDER_PLACED. Each get
 * pulls an RxSharedPreferences from the provider and hands it to
 * PrefsModule.provideFirstOrderPlacedPref, which reads the key first_order_placed and treats a
 * missing value as true.
 */
package com.landano.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideFirstOrderPlacedPrefFactory
    implements Factory<Preference<Boolean>> {
  private final PrefsModule module;

  /**
   * The stored provider is called on each get, not when the factory is built, so the wrapper is
   * only fetched when it is actually needed.
   */
  private final Provider<RxSharedPreferences> sharedPreferencesProvider;

  public PrefsModule_ProvideFirstOrderPlacedPrefFactory(
      PrefsModule module, Provider<RxSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // checkNotNull turns a null from the module into a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(
        module.provideFirstOrderPlacedPref(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideFirstOrderPlacedPrefFactory create(
      PrefsModule module, Provider<RxSharedPreferences> sharedPreferencesProvider) {
    return new PrefsModule_ProvideFirstOrderPlacedPrefFactory(module, sharedPreferencesProvider);
  }

  /**
   * Static form that receives the module and the wrapper as arguments, with the same non-null rule
   * as get.
   */
  public static Preference<Boolean> proxyProvideFirstOrderPlacedPref(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideFirstOrderPlacedPref(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
