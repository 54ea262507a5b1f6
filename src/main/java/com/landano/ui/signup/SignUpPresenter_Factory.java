/*
 * Builds SignUpPresenter instances for dependency injection. It holds one Provider per constructor
 * argument and, on each get(), asks every provider for a value and passes the values in
 * constructor order. Nothing is cached here, so each call yields a new presenter.
 */
package com.landano.ui.signup;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SignUpPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider,
      Provider<RxBus> busProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.busProvider = busProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SignUpPresenter get() {
    // Arguments must stay in the order apiHelper, bus, trackingHelper, schedulerProvider to match
    // the constructor, which assigns its fields in a different order.
    return new SignUpPresenter(
        apiHelperProvider.get(), busProvider.get(), trackingHelperProvider.get(), schedulerProvider.get());
  }

  public static SignUpPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<RxBus> busProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SignUpPresenter_Factory(
        apiHelperProvider, busProvider, trackingHelperProvider, schedulerProvider);
  }
}
