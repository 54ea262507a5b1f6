/*
 * Builds AddressesPresenter instances from three providers: get() asks each provider for its
 * current value and passes the values to a new presenter, so every call returns a distinct
 * presenter. create is a static equivalent of the constructor taking the same providers.
 */
package com.landano.ui.addresses_list;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressesPresenter_Factory implements Factory<AddressesPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public AddressesPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public AddressesPresenter get() {
    // Arguments follow the presenter constructor's order: API helper, scheduler provider, tracking
    // helper.
    return new AddressesPresenter(
        apiHelperProvider.get(), schedulerProvider.get(), trackingHelperProvider.get());
  }

  public static AddressesPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new AddressesPresenter_Factory(
        apiHelperProvider, schedulerProvider, trackingHelperProvider);
  }
}
