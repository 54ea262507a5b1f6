/*
 * Sets the DbHelper field on an AppCampusLocationsProcessor that already exists, fetching a value
 * from its provider each time injectMembers runs.
 */
package com.landano.data.api;

import com.landano.data.db.DbHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppCampusLocationsProcessor_MembersInjector
    implements MembersInjector<AppCampusLocationsProcessor> {
  private final Provider<DbHelper> dbHelperProvider;

  public AppCampusLocationsProcessor_MembersInjector(Provider<DbHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<AppCampusLocationsProcessor> create(
      Provider<DbHelper> dbHelperProvider) {
    return new AppCampusLocationsProcessor_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(AppCampusLocationsProcessor instance) {
    // The provider is asked again on every injection, so whether two processors share one DbHelper
    // depends on that provider's binding.
    injectDbHelper(instance, dbHelperProvider.get());
  }

  public static void injectDbHelper(AppCampusLocationsProcessor instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}
