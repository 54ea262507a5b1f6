/*
 * Provides the Whorlwind instance built by DataModule to Dagger. get() fetches a Context, passes
 * it to the module method and throws NullPointerException on a null result, and the static proxy
 * does the same with a given Context.
 */
package com.landano.di;

import android.content.Context;

import com.squareup.whorlwind.Whorlwind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideWhorlwindFactory implements Factory<Whorlwind> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideWhorlwindFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Whorlwind get() {
    // Every get() repeats both the Context lookup and the module call, since this factory holds no
    // result of its own.
    return Preconditions.checkNotNull(
        module.provideWhorlwind(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideWhorlwindFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideWhorlwindFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideWhorlwind(Context)}. */
  public static Whorlwind proxyProvideWhorlwind(DataModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideWhorlwind(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
