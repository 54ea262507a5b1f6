/*
 * Dagger factory for LoginPresenter: holds one provider per constructor dependency and builds a
 * new presenter from them on each get().
 */
package com.landano.ui.login;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;
  private final Provider<RxBus> busProvider;

  public LoginPresenter_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<RxBus> busProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.busProvider = busProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(
        apiHelperProvider.get(),
        schedulerProvider.get(),
        trackingHelperProvider.get(),
        busProvider.get());
  }

  /**
   * Static entry point; its argument order matches the LoginPresenter constructor.
   */
  public static LoginPresenter_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider, Provider<RxBus> busProvider) {
    return new LoginPresenter_Factory(
        apiHelperProvider, schedulerProvider, trackingHelperProvider, busProvider);
  }
}
