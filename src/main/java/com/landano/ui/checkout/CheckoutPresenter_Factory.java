/*
 * Builds CheckoutPresenter instances for Dagger's injection graph from ten javax.inject providers,
 * one per constructor dependency. The constructor and the static create method only store the
 * providers, so nothing is resolved until get() runs. get() then asks every provider for a value
 * and passes the values straight into a fresh presenter. Whether two presenters share a helper
 * therefore depends on how each provider is bound elsewhere, not on this class.
 */
package com.landano.ui.checkout;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.landano.components.order.OrderSession;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;
import com.landano.ui.checkout.scan_id.ScanDocumentHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class CheckoutPresenter_Factory implements Factory<CheckoutPresenter> {
  /**
   * Providers rather than resolved objects are held so that each lookup is deferred to get() and
   * repeated on every call.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<Timber.Tree> timberProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OrderSession> orderSessionProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TotalValueCalculator> totalValueCalculatorProvider;

  private final Provider<ScanDocumentHelper> scanDocumentHelperProvider;

  /**
   * Supplies the rx-preferences Preference<Boolean> object itself, not its current value, so the
   * presenter can read or observe the stored flag later.
   */
  private final Provider<Preference<Boolean>> disableLandanoPrefProvider;

  /**
   * Only assigns fields; no provider is invoked here, so dependency errors surface only when get()
   * is called.
   */
  public CheckoutPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Timber.Tree> timberProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSession> orderSessionProvider,
      Provider<Gson> gsonProvider,
      Provider<TotalValueCalculator> totalValueCalculatorProvider,
      Provider<ScanDocumentHelper> scanDocumentHelperProvider,
      Provider<Preference<Boolean>> disableLandanoPrefProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.timberProvider = timberProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.orderSessionProvider = orderSessionProvider;
    this.gsonProvider = gsonProvider;
    this.totalValueCalculatorProvider = totalValueCalculatorProvider;
    this.scanDocumentHelperProvider = scanDocumentHelperProvider;
    this.disableLandanoPrefProvider = disableLandanoPrefProvider;
  }

  @Override
  public CheckoutPresenter get() {
    // Calls each provider once per get(), in constructor-argument order, and passes the results
    // positionally, so a reordered CheckoutPresenter constructor must be mirrored here. Two get()
    // calls give two distinct presenters.
    return new CheckoutPresenter(
        apiHelperProvider.get(),
        trackingHelperProvider.get(),
        timberProvider.get(),
        dbHelperProvider.get(),
        schedulerProvider.get(),
        orderSessionProvider.get(),
        gsonProvider.get(),
        totalValueCalculatorProvider.get(),
        scanDocumentHelperProvider.get(),
        disableLandanoPrefProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor, taking the same ten providers in the
   * same order.
   */
  public static CheckoutPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Timber.Tree> timberProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OrderSession> orderSessionProvider,
      Provider<Gson> gsonProvider,
      Provider<TotalValueCalculator> totalValueCalculatorProvider,
      Provider<ScanDocumentHelper> scanDocumentHelperProvider,
      Provider<Preference<Boolean>> disableLandanoPrefProvider) {
    return new CheckoutPresenter_Factory(
        apiHelperProvider,
        trackingHelperProvider,
        timberProvider,
        dbHelperProvider,
        schedulerProvider,
        orderSessionProvider,
        gsonProvider,
        totalValueCalculatorProvider,
        scanDocumentHelperProvider,
        disableLandanoPrefProvider);
  }
}
