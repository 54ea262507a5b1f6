/*
 * Builds OrderDetailsPresenter instances for dependency injection from seven Providers, one for
 * each constructor argument. The providers are stored at construction. Each get() call asks every
 * provider for a value and passes the results to the presenter constructor in its parameter order,
 * so any change to that constructor needs a matching change here.
 */
package com.landano.ui.order_details;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;
import com.landano.ui.support.SupportHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<DbHelper> dbProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<Timber.Tree> timberProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  /**
   * Providers are only stored here; none of them is called until get().
   */
  public OrderDetailsPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider,
      Provider<DbHelper> dbProvider,
      Provider<RxBus> busProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Timber.Tree> timberProvider,
      Provider<SupportHelper> supportHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.dbProvider = dbProvider;
    this.busProvider = busProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.timberProvider = timberProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  /**
   * Returns a new presenter on every call; whether dependencies are shared depends on what each
   * Provider returns.
   */
  @Override
  public OrderDetailsPresenter get() {
    return new OrderDetailsPresenter(
        apiHelperProvider.get(),
        dbProvider.get(),
        busProvider.get(),
        schedulerProvider.get(),
        trackingHelperProvider.get(),
        timberProvider.get(),
        supportHelperProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order.
   */
  public static OrderDetailsPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<DbHelper> dbProvider,
      Provider<RxBus> busProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Timber.Tree> timberProvider,
      Provider<SupportHelper> supportHelperProvider) {
    return new OrderDetailsPresenter_Factory(
        apiHelperProvider,
        dbProvider,
        busProvider,
        schedulerProvider,
        trackingHelperProvider,
        timberProvider,
        supportHelperProvider);
  }
}
