/*
 * Supplies the SQLiteOpenHelper from DbModule to Dagger, which is the type
 * DbModule_ProvideDatabaseFactory takes through its helper provider. get() obtains a Context,
 * passes it to the module and throws on null, and the static proxy does the same with a Context
 * the caller passes in.
 */
package com.landano.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideOpenHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DbModule module;

  private final Provider<Context> contextProvider;

  public DbModule_ProvideOpenHelperFactory(DbModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // No caching happens here, so each get() asks the module for a helper again.
    return Preconditions.checkNotNull(
        module.provideOpenHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DbModule_ProvideOpenHelperFactory create(
      DbModule module, Provider<Context> contextProvider) {
    return new DbModule_ProvideOpenHelperFactory(module, contextProvider);
  }

  /** Proxies {@link DbModule#provideOpenHelper(Context)}. */
  public static SQLiteOpenHelper proxyProvideOpenHelper(DbModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideOpenHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
