/*
 * Builds a new ModifiersGroupPresenter on each get, calling each of the three providers once and
 * passing their results to the constructor in the order db helper, order session, scheduler.
 */
package com.landano.ui.catalog.modifiers.group;

import com.landano.components.order.OrderSession;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifiersGroupPresenter_Factory implements Factory<ModifiersGroupPresenter> {
  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<OrderSession> orderSessionProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ModifiersGroupPresenter_Factory(
      Provider<DbHelper> dbHelperProvider,
      Provider<OrderSession> orderSessionProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.orderSessionProvider = orderSessionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ModifiersGroupPresenter get() {
    return new ModifiersGroupPresenter(
        dbHelperProvider.get(), orderSessionProvider.get(), schedulerProvider.get());
  }

  /**
   * Only wraps the given providers; no presenter is built until get is called.
   */
  public static ModifiersGroupPresenter_Factory create(
      Provider<DbHelper> dbHelperProvider,
      Provider<OrderSession> orderSessionProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ModifiersGroupPresenter_Factory(
        dbHelperProvider, orderSessionProvider, schedulerProvider);
  }
}
