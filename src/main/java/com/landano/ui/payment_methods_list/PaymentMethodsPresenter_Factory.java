/*
 * Builds PaymentMethodsPresenter instances for Dagger from five providers, one per constructor
 * argument.
 */
package com.landano.ui.payment_methods_list;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.api.paytools.PaytoolsService;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsPresenter_Factory implements Factory<PaymentMethodsPresenter> {
  /**
   * Providers are stored rather than values, so nothing is resolved until get() is called.
   */
  private final Provider<PaytoolsService> paytoolsServiceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<DbHelper> dbHelperProvider;

  public PaymentMethodsPresenter_Factory(
      Provider<PaytoolsService> paytoolsServiceProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<DbHelper> dbHelperProvider) {
    this.paytoolsServiceProvider = paytoolsServiceProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public PaymentMethodsPresenter get() {
    // Each get() asks every provider again, so what a new presenter receives depends on each
    // provider's own scoping. Arguments are passed in the constructor's order.
    return new PaymentMethodsPresenter(
        paytoolsServiceProvider.get(),
        apiHelperProvider.get(),
        schedulerProvider.get(),
        trackingHelperProvider.get(),
        dbHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers in a new factory.
   */
  public static PaymentMethodsPresenter_Factory create(
      Provider<PaytoolsService> paytoolsServiceProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<DbHelper> dbHelperProvider) {
    return new PaymentMethodsPresenter_Factory(
        paytoolsServiceProvider,
        apiHelperProvider,
        schedulerProvider,
        trackingHelperProvider,
        dbHelperProvider);
  }
}
