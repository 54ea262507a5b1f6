/*
 * Provides the BriteDatabase from DbModule to Dagger by combining two other bindings. get()
 * resolves a SqlBrite and a SQLiteOpenHelper from their providers and hands both to the module, so
 * both of those bindings must be resolvable before this one can be built. A null result throws, in
 * get() and in the static proxy alike.
 */
package com.landano.di;

import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideDatabaseFactory implements Factory<BriteDatabase> {
  private final DbModule module;

  private final Provider<SqlBrite> sqlBriteProvider;

  private final Provider<SQLiteOpenHelper> helperProvider;

  public DbModule_ProvideDatabaseFactory(
      DbModule module,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<SQLiteOpenHelper> helperProvider) {
    this.module = module;
    this.sqlBriteProvider = sqlBriteProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public BriteDatabase get() {
    // The SqlBrite provider is called before the helper provider, since Java evaluates arguments
    // left to right. Each get() calls both providers again.
    return Preconditions.checkNotNull(
        module.provideDatabase(sqlBriteProvider.get(), helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DbModule_ProvideDatabaseFactory create(
      DbModule module,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<SQLiteOpenHelper> helperProvider) {
    return new DbModule_ProvideDatabaseFactory(module, sqlBriteProvider, helperProvider);
  }

  /** Proxies {@link DbModule#provideDatabase(SqlBrite, SQLiteOpenHelper)}. */
  public static BriteDatabase proxyProvideDatabase(
      DbModule instance, SqlBrite sqlBrite, SQLiteOpenHelper helper) {
    return Preconditions.checkNotNull(
        instance.provideDatabase(sqlBrite, helper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
