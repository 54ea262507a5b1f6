/*
 * Builds a new DbHelper on every get(), taking the BriteDatabase from the provider at that moment,
 * so no helper instance is cached here.
 */
package com.landano.data.db;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbHelper_Factory implements Factory<DbHelper> {
  private final Provider<BriteDatabase> dbProvider;

  public DbHelper_Factory(Provider<BriteDatabase> dbProvider) {  
    this.dbProvider = dbProvider;
  }

  @Override
  public DbHelper get() {  
    return new DbHelper(dbProvider.get());
  }

  public static DbHelper_Factory create(
      Provider<BriteDatabase> dbProvider) {
    return new DbHelper_Factory(dbProvider);
  }
}
