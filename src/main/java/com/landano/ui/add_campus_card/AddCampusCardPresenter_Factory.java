/*
 * Builds AddCampusCardPresenter instances for Dagger from six providers, one for each constructor
 * argument. get() asks every provider for a value on each call, so each call yields a new
 * presenter. Whether the collaborators are shared between presenters depends on what the providers
 * themselves return. create is a static shortcut to the constructor.
 */
package com.landano.ui.add_campus_card;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import landano.payment_server.PaymentServerCallFactory;

/**
 * Holds providers rather than instances, so dependencies are resolved only when get() runs.
 */
public final class AddCampusCardPresenter_Factory implements Factory<AddCampusCardPresenter> {
  private final Provider<RxBus> busProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PaymentServerCallFactory> paymentServerCallFactoryProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public AddCampusCardPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PaymentServerCallFactory> paymentServerCallFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.busProvider = busProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.paymentServerCallFactoryProvider = paymentServerCallFactoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public AddCampusCardPresenter get() {
    // The argument order must match the presenter constructor: bus, database, API, scheduler,
    // payment server factory, then tracking.
    return new AddCampusCardPresenter(
        busProvider.get(),
        dbHelperProvider.get(),
        apiHelperProvider.get(),
        schedulerProvider.get(),
        paymentServerCallFactoryProvider.get(),
        trackingHelperProvider.get());
  }

  public static AddCampusCardPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PaymentServerCallFactory> paymentServerCallFactoryProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new AddCampusCardPresenter_Factory(
        busProvider,
        dbHelperProvider,
        apiHelperProvider,
        schedulerProvider,
        paymentServerCallFactoryProvider,
        trackingHelperProvider);
  }
}
