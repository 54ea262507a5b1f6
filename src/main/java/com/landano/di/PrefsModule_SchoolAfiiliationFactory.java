/*
 * Dagger Factory for the Preference<String> qualified by PrefsGraph.SCHOOL_AFFILAITION. Each get
 * takes an RxSharedPreferences from the provider and passes it to PrefsModule.schoolAfiiliation,
 * which reads the key school_affiliation and gives no explicit default.
 */
package com.landano.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_SchoolAfiiliationFactory implements Factory<Preference<String>> {
  private final PrefsModule module;

  /**
   * Each call to get queries this provider, so the wrapper is obtained at request time and not
   * when the factory is constructed.
   */
  private final Provider<RxSharedPreferences> sharedPreferencesProvider;

  public PrefsModule_SchoolAfiiliationFactory(
      PrefsModule module, Provider<RxSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Preference<String> get() {
    // If the module method returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.schoolAfiiliation(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_SchoolAfiiliationFactory create(
      PrefsModule module, Provider<RxSharedPreferences> sharedPreferencesProvider) {
    return new PrefsModule_SchoolAfiiliationFactory(module, sharedPreferencesProvider);
  }

  /**
   * Static variant that takes the module and the wrapper directly, and keeps the same non-null
   * rule.
   */
  public static Preference<String> proxySchoolAfiiliation(
      PrefsModule instance, RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.schoolAfiiliation(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
