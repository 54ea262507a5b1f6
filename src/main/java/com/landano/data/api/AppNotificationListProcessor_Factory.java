/*
 * Creates AppNotificationListProcessor instances in two steps: it constructs one with a Context,
 * then sets its DbHelper and RxBus fields through the members injector's static setters.
 */
package com.landano.data.api;

import android.content.Context;

import com.landano.data.RxBus;
import com.landano.data.db.DbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNotificationListProcessor_Factory
    implements Factory<AppNotificationListProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<RxBus> busProvider;

  public AppNotificationListProcessor_Factory(
      Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<RxBus> busProvider) {
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.busProvider = busProvider;
  }

  @Override
  public AppNotificationListProcessor get() {
    // The constructor already injects both fields from the application component. The two setters
    // below then overwrite them, so the values that remain come from this factory's providers.
    AppNotificationListProcessor instance =
        newAppNotificationListProcessor(contextProvider.get());
    AppNotificationListProcessor_MembersInjector.injectDbHelper(
        instance, dbHelperProvider.get());
    AppNotificationListProcessor_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  /**
   * The argument order is context, database helper, bus, which matches this factory's constructor.
   * Nothing is resolved until get().
   */
  public static AppNotificationListProcessor_Factory create(
      Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<RxBus> busProvider) {
    return new AppNotificationListProcessor_Factory(contextProvider, dbHelperProvider, busProvider);
  }

  /**
   * This is the construction step that get() uses. It runs only the constructor, without the
   * provider-based field setters that get() applies afterwards.
   */
  public static AppNotificationListProcessor newAppNotificationListProcessor(Context context) {
    return new AppNotificationListProcessor(context);
  }
}
