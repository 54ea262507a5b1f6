/*
 * Wraps ApiModule.provideGoogleApiClient as a Factory that holds the module and a Context
 * provider. Each get resolves the Context and builds a new GoogleApiClient through the module.
 * proxyProvideGoogleApiClient does the same with a given Context.
 */
package com.landano.di;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideGoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideGoogleApiClientFactory(
      ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleApiClient get() {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideGoogleApiClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideGoogleApiClientFactory create(
      ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideGoogleApiClientFactory(module, contextProvider);
  }

  public static GoogleApiClient proxyProvideGoogleApiClient(ApiModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideGoogleApiClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
