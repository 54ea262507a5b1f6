/*
 * Dagger factory for ShopRatingPresenter that keeps providers for its API helper, scheduler
 * provider and tracking helper, and builds a new presenter from them on each get().
 */
package com.landano.ui.shop_rating;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopRatingPresenter_Factory implements Factory<ShopRatingPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;

  public ShopRatingPresenter_Factory(Provider<ApiHelper> apiHelperProvider, Provider<SchedulerProvider> schedulerProvider, Provider<TrackingHelper> trackingHelperProvider) {  
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public ShopRatingPresenter get() {  
    // Each call asks every provider again; sharing depends on how the providers are scoped.
    return new ShopRatingPresenter(apiHelperProvider.get(), schedulerProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Returns a new factory around the given providers on every call.
   */
  public static ShopRatingPresenter_Factory create(Provider<ApiHelper> apiHelperProvider, Provider<SchedulerProvider> schedulerProvider, Provider<TrackingHelper> trackingHelperProvider) {
    return new ShopRatingPresenter_Factory(apiHelperProvider, schedulerProvider, trackingHelperProvider);
  }
}
