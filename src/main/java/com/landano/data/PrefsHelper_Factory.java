/*
 * Supplies PrefsHelper instances to the dependency injector. Each get call builds a new one around
 * the SharedPreferences its provider returns, and create wraps a provider in a factory.
 */
package com.landano.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsHelper_Factory implements Factory<PrefsHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefsHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PrefsHelper get() {
    return new PrefsHelper(sharedPreferencesProvider.get());
  }

  public static PrefsHelper_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefsHelper_Factory(sharedPreferencesProvider);
  }
}
