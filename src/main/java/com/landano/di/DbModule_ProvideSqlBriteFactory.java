/*
 * Supplies DbModule's SqlBrite to Dagger, the type DbModule_ProvideDatabaseFactory takes as its
 * first input. The module method needs no arguments.
 */
package com.landano.di;

import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideSqlBriteFactory implements Factory<SqlBrite> {
  private final DbModule module;

  public DbModule_ProvideSqlBriteFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public SqlBrite get() {
    // A null from the module throws NullPointerException here, and the module is asked again on
    // each call.
    return Preconditions.checkNotNull(
        module.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DbModule_ProvideSqlBriteFactory create(DbModule module) {
    return new DbModule_ProvideSqlBriteFactory(module);
  }

  /** Proxies {@link DbModule#provideSqlBrite()}. */
  public static SqlBrite proxyProvideSqlBrite(DbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
