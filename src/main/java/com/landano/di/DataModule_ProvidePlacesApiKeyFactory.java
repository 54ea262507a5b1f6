/*
 * Gives Dagger the places API key String from DataModule. get() looks up a Context, passes it to
 * the module and throws NullPointerException if the key is null, and the static proxy applies the
 * same rule to a Context the caller supplies.
 */
package com.landano.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePlacesApiKeyFactory implements Factory<String> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePlacesApiKeyFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // A null key fails here, at injection time, rather than later where the key is used.
    return Preconditions.checkNotNull(
        module.providePlacesApiKey(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvidePlacesApiKeyFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidePlacesApiKeyFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#providePlacesApiKey(Context)}. */
  public static String proxyProvidePlacesApiKey(DataModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providePlacesApiKey(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
