/*
 * Injects the DbHelper and RxBus fields of an AppNotificationListProcessor. It can set both at
 * once through injectMembers, or one field at a time through the static setters, which the factory
 * also calls.
 */
package com.landano.data.api;

import com.landano.data.RxBus;
import com.landano.data.db.DbHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppNotificationListProcessor_MembersInjector
    implements MembersInjector<AppNotificationListProcessor> {
  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<RxBus> busProvider;

  public AppNotificationListProcessor_MembersInjector(
      Provider<DbHelper> dbHelperProvider, Provider<RxBus> busProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AppNotificationListProcessor> create(
      Provider<DbHelper> dbHelperProvider, Provider<RxBus> busProvider) {
    return new AppNotificationListProcessor_MembersInjector(dbHelperProvider, busProvider);
  }

  @Override
  public void injectMembers(AppNotificationListProcessor instance) {
    // Each call asks both providers again. The two assignments are independent, so their order has
    // no further effect.
    injectDbHelper(instance, dbHelperProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * The setters assign package-private fields directly, so this injector must stay in the
   * processor's package, and a null argument is stored as is.
   */
  public static void injectDbHelper(AppNotificationListProcessor instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectBus(AppNotificationListProcessor instance, RxBus bus) {
    instance.bus = bus;
  }
}
