/*
 * Builds a RecosPresenter on demand. It keeps one provider per constructor argument, and on each
 * get call it asks every provider for a value and passes the values in constructor order, so each
 * call constructs a new presenter. create is a static shortcut for the constructor that takes the
 * same five providers.
 */
package com.landano.ui.recos;

import com.landano.components.order.OrderSession;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class RecosPresenter_Factory implements Factory<RecosPresenter> {
  /**
   * Each field holds the provider for the constructor argument of the same name and is read only
   * in get.
   */
  private final Provider<OrderSession> orderSessionProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<Timber.Tree> timberProvider;

  public RecosPresenter_Factory(Provider<OrderSession> orderSessionProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberProvider) {
    this.orderSessionProvider = orderSessionProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.timberProvider = timberProvider;
  }

  @Override
  public RecosPresenter get() {
    // The five values are fetched anew on every call, so whether presenters share a session,
    // helper or logging tree depends on how each provider is scoped.
    return new RecosPresenter(orderSessionProvider.get(), trackingHelperProvider.get(), apiHelperProvider.get(), schedulerProvider.get(), timberProvider.get());
  }

  public static RecosPresenter_Factory create(Provider<OrderSession> orderSessionProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberProvider) {
    return new RecosPresenter_Factory(orderSessionProvider, trackingHelperProvider, apiHelperProvider, schedulerProvider, timberProvider);
  }
}
