/*
 * Sets the DbHelper field on an AppCampusListProcessor that already exists, taking a fresh value
 * from the provider each time injectMembers runs.
 */
package com.landano.data.api;

import com.landano.data.db.DbHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppCampusListProcessor_MembersInjector
    implements MembersInjector<AppCampusListProcessor> {
  private final Provider<DbHelper> dbHelperProvider;

  public AppCampusListProcessor_MembersInjector(Provider<DbHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<AppCampusListProcessor> create(Provider<DbHelper> dbHelperProvider) {
    return new AppCampusListProcessor_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(AppCampusListProcessor instance) {
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * This writes the package-private field directly, so it lets a caller inject a chosen DbHelper
   * without going through a provider.
   */
  public static void injectDbHelper(AppCampusListProcessor instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}
