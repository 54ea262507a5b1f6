/*
 * Builds DeepLinkPromoCodePresenter instances for the dependency-injection graph from three
 * providers of its constructor arguments. Each get call asks every provider for a value and
 * constructs a new presenter, so any sharing of dependencies depends on how those providers are
 * scoped.
 */
package com.landano.ui.main.deeplink_promo_code;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkPromoCodePresenter_Factory implements Factory<DeepLinkPromoCodePresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public DeepLinkPromoCodePresenter_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {  
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public DeepLinkPromoCodePresenter get() {  
    // Arguments are resolved in constructor order: API helper, scheduler provider, then tracking
    // helper.
    return new DeepLinkPromoCodePresenter(apiHelperProvider.get(), schedulerProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Static creation path equivalent to the constructor, taking the same three providers.
   */
  public static DeepLinkPromoCodePresenter_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {  
    return new DeepLinkPromoCodePresenter_Factory(apiHelperProvider, schedulerProvider,
          trackingHelperProvider);
  }
}
