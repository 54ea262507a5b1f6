/*
 * Adapts ApiModule.provideCallFactory to Dagger's Factory interface. The constructor and create
 * store the module and one provider per argument. get pulls a value from each provider and calls
 * the module, while proxyProvideCallFactory calls it with values already in hand. Both paths throw
 * NullPointerException with a fixed message if the module returns null.
 */
package com.landano.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import landano.api.CallFactory;

import timber.log.Timber;

public final class ApiModule_ProvideCallFactoryFactory implements Factory<CallFactory> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the endpoint_landano_api host, passed as provideCallFactory's host argument.
   */
  private final Provider<HttpUrl> endpointProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Timber.Tree> timberProvider;

  public ApiModule_ProvideCallFactoryFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<HttpUrl> endpointProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Timber.Tree> timberProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.endpointProvider = endpointProvider;
    this.clientProvider = clientProvider;
    this.timberProvider = timberProvider;
  }

  @Override
  public CallFactory get() {
    // Asks every provider on each call and caches nothing, so repeated calls reach the module
    // again.
    return Preconditions.checkNotNull(
        module.provideCallFactory(
            contextProvider.get(),
            endpointProvider.get(),
            clientProvider.get(),
            timberProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideCallFactoryFactory create(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<HttpUrl> endpointProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Timber.Tree> timberProvider) {
    return new ApiModule_ProvideCallFactoryFactory(
        module, contextProvider, endpointProvider, clientProvider, timberProvider);
  }

  /**
   * Same call as get, but with resolved arguments instead of providers.
   */
  public static CallFactory proxyProvideCallFactory(
      ApiModule instance,
      Context context,
      HttpUrl host,
      OkHttpClient client,
      Timber.Tree timber) {
    return Preconditions.checkNotNull(
        instance.provideCallFactory(context, host, client, timber),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
