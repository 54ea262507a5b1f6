/*
 * Dagger factory for ApiModule's Picasso binding, which needs a Context. Each get() first asks
 * contextProvider for the Context, then passes it to providePicasso() and turns a null result into
 * a NullPointerException; proxyProvidePicasso skips the provider and uses a Context given
 * directly.
 */
package com.landano.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final ApiModule module;

  /**
   * Read only inside get(), so the Context is looked up each time Picasso is requested.
   */
  private final Provider<Context> contextProvider;

  public ApiModule_ProvidePicassoFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    return Preconditions.checkNotNull(
        module.providePicasso(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidePicassoFactory create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvidePicassoFactory(module, contextProvider);
  }

  /** Proxies {@link ApiModule#providePicasso(Context)}. */
  public static Picasso proxyProvidePicasso(ApiModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providePicasso(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
