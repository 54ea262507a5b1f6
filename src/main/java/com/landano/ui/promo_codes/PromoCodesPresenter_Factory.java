/*
 * Builds PromoCodesPresenter instances from three providers. get() asks each provider for a value
 * and constructs a new presenter on every call, passing the values in the constructor's order: api
 * helper, scheduler, tracking helper.
 */
package com.landano.ui.promo_codes;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoCodesPresenter_Factory implements Factory<PromoCodesPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public PromoCodesPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public PromoCodesPresenter get() {
    // Nothing is cached here, so two get() calls yield two separate presenters.
    return new PromoCodesPresenter(apiHelperProvider.get(), schedulerProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static PromoCodesPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new PromoCodesPresenter_Factory(apiHelperProvider, schedulerProvider, trackingHelperProvider);
  }
}
