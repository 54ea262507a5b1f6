/*
 * Dagger factory for DataModule's SharedPreferences binding, which is built from a Context. Each
 * get() takes the Context from contextProvider, passes it to provideSharedPreferences() and throws
 * NullPointerException if the module returns null; proxyProvideSharedPreferences does the same
 * with a Context passed in directly.
 */
package com.landano.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  /**
   * Queried inside get() rather than in the constructor, so the Context is resolved only when
   * preferences are requested.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvideSharedPreferencesFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideSharedPreferencesFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideSharedPreferences(Context)}. */
  public static SharedPreferences proxyProvideSharedPreferences(DataModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
