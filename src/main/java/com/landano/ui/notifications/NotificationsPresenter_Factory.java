/*
 * Dagger factory that holds one provider for each presenter dependency and, on every get call,
 * asks each provider for an instance and builds a new presenter; whether those instances are
 * shared is up to the providers. The static create method only wraps the three providers in a new
 * factory.
 */
package com.landano.ui.notifications;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public NotificationsPresenter_Factory(Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProvider, Provider<TrackingHelper> trackingHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Arguments follow the constructor's order: database helper, scheduler provider, tracking
    // helper.
    return new NotificationsPresenter(dbHelperProvider.get(), schedulerProvider.get(), trackingHelperProvider.get());
  }

  public static NotificationsPresenter_Factory create(Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProvider, Provider<TrackingHelper> trackingHelperProvider) {
    return new NotificationsPresenter_Factory(dbHelperProvider, schedulerProvider, trackingHelperProvider);
  }
}
