/*
 * Builds AddCreditCardPresenter instances for Dagger, pulling each of the five constructor
 * dependencies from its Provider at the moment get() is called. The providers are stored once, but
 * every get() asks them again and constructs a fresh presenter, so whether dependencies are shared
 * between presenters depends only on how each provider is scoped.
 */
package com.landano.ui.add_credit_card;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import landano.payment_server.PaymentServerCallFactory;

public final class AddCreditCardPresenter_Factory implements Factory<AddCreditCardPresenter> {
  private final Provider<PaymentServerCallFactory> paymentServerCallFactoryProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;

  public AddCreditCardPresenter_Factory(
      Provider<PaymentServerCallFactory> paymentServerCallFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<RxBus> busProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.paymentServerCallFactoryProvider = paymentServerCallFactoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.busProvider = busProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public AddCreditCardPresenter get() {
    // Arguments must stay in the presenter constructor's order: call factory, scheduler provider,
    // database helper, bus, tracking helper.
    return new AddCreditCardPresenter(
        paymentServerCallFactoryProvider.get(),
        schedulerProvider.get(),
        dbHelperProvider.get(),
        busProvider.get(),
        trackingHelperProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor with the same five providers.
   */
  public static AddCreditCardPresenter_Factory create(
      Provider<PaymentServerCallFactory> paymentServerCallFactoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<RxBus> busProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new AddCreditCardPresenter_Factory(paymentServerCallFactoryProvider, schedulerProvider, dbHelperProvider, busProvider, trackingHelperProvider);
  }
}
