/*
 * Each get call builds a new FeatureFlags from whatever preference store the provider returns, and
 * the factory itself keeps no instance.
 */
package com.landano.data;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlags_Factory implements Factory<FeatureFlags> {
  private final Provider<RxSharedPreferences> rxPrefsProvider;

  public FeatureFlags_Factory(Provider<RxSharedPreferences> rxPrefsProvider) {
    this.rxPrefsProvider = rxPrefsProvider;
  }

  @Override
  public FeatureFlags get() {
    return new FeatureFlags(rxPrefsProvider.get());
  }

  public static FeatureFlags_Factory create(Provider<RxSharedPreferences> rxPrefsProvider) {
    return new FeatureFlags_Factory(rxPrefsProvider);
  }
}
