/*
 * Builds an OrderStatusDeliveryPresenter for Dagger from seven providers of its dependencies. The
 * constructor and the static create method only store the providers and do no work. Each get call
 * asks every provider for a value and passes the values into the presenter constructor, so nothing
 * is resolved until a presenter is needed.
 */
package com.landano.ui.order_details.status_delivery;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.api.taps.TapsService;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Holds one provider for each constructor argument of the presenter, in the same order as that
 * constructor's parameters.
 */
public final class OrderStatusDeliveryPresenter_Factory implements Factory<OrderStatusDeliveryPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<TapsService> tapsServiceProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<Timber.Tree> timberProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public OrderStatusDeliveryPresenter_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<TapsService> tapsServiceProvider, Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<RxBus> busProvider,
      Provider<Timber.Tree> timberProvider, Provider<TrackingHelper> trackingHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.tapsServiceProvider = tapsServiceProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.busProvider = busProvider;
    this.timberProvider = timberProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public OrderStatusDeliveryPresenter get() {
    // Calls each provider in turn and passes the results straight to the constructor, so whether a
    // value is shared or new depends on how that provider is scoped; nothing is cached here, so
    // each get call builds a new presenter.
    return new OrderStatusDeliveryPresenter(
        apiHelperProvider.get(),
        tapsServiceProvider.get(),
        dbHelperProvider.get(),
        schedulerProvider.get(),
        busProvider.get(),
        timberProvider.get(),
        trackingHelperProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor; it adds nothing beyond new, so
   * both ways of building the factory give the same result.
   */
  public static OrderStatusDeliveryPresenter_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<TapsService> tapsServiceProvider, Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<RxBus> busProvider,
      Provider<Timber.Tree> timberProvider, Provider<TrackingHelper> trackingHelperProvider) {
    return new OrderStatusDeliveryPresenter_Factory(apiHelperProvider, tapsServiceProvider, dbHelperProvider, schedulerProvider, busProvider, timberProvider, trackingHelperProvider);
  }
}
