/*
 * Dagger `Factory` that builds `OrderStatusPickupPresenter`. It stores one `Provider` for each of
 * the seven constructor dependencies. Each `get()` asks every provider for its value at that
 * moment and passes the results, in constructor order, into a new presenter.
 */
package com.landano.ui.order_details.status_pickup;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.api.taps.TapsService;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class OrderStatusPickupPresenter_Factory implements Factory<OrderStatusPickupPresenter> {
  /**
   * Providers are stored rather than their values, so each `get()` call fetches dependencies anew.
   * Whether the instances are shared depends on how each provider is scoped.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<TapsService> tapsServiceProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<Timber.Tree> timberProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public OrderStatusPickupPresenter_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<TapsService> tapsServiceProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RxBus> busProvider,
      Provider<Timber.Tree> timberProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.tapsServiceProvider = tapsServiceProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.busProvider = busProvider;
    this.timberProvider = timberProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public OrderStatusPickupPresenter get() {
    return new OrderStatusPickupPresenter(
        apiHelperProvider.get(),
        tapsServiceProvider.get(),
        dbHelperProvider.get(),
        schedulerProvider.get(),
        busProvider.get(),
        timberProvider.get(),
        trackingHelperProvider.get());
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same seven
   * providers.
   */
  public static OrderStatusPickupPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<TapsService> tapsServiceProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RxBus> busProvider,
      Provider<Timber.Tree> timberProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new OrderStatusPickupPresenter_Factory(
        apiHelperProvider,
        tapsServiceProvider,
        dbHelperProvider,
        schedulerProvider,
        busProvider,
        timberProvider,
        trackingHelperProvider);
  }
}
