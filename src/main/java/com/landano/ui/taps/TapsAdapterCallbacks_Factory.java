/*
 * Dagger factory that builds TapsAdapterCallbacks from four providers. get() queries every
 * provider and returns a new instance on each call, keeping nothing between calls. create only
 * wraps the providers, while newTapsAdapterCallbacks calls the package-private constructor with
 * ready values from public code.
 */
package com.landano.ui.taps;

import android.app.Activity;

import com.landano.data.analytics.TrackingHelper;
import com.landano.ui.loyalty.LoyaltyHelper;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import landano.api.model.ServiceType;

public final class TapsAdapterCallbacks_Factory implements Factory<TapsAdapterCallbacks> {
  /**
   * Supplies the map the constructor requests under the name service_type_ui_names_mapping.
   */
  private final Provider<Map<ServiceType, String>> serviceTypeNamesMappingProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  /**
   * Provides the host Activity that every navigation and dialog in TapsAdapterCallbacks uses.
   */
  private final Provider<Activity> hostActivityProvider;

  private final Provider<LoyaltyHelper> loyaltyHelperProvider;

  public TapsAdapterCallbacks_Factory(
      Provider<Map<ServiceType, String>> serviceTypeNamesMappingProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Activity> hostActivityProvider,
      Provider<LoyaltyHelper> loyaltyHelperProvider) {
    this.serviceTypeNamesMappingProvider = serviceTypeNamesMappingProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.hostActivityProvider = hostActivityProvider;
    this.loyaltyHelperProvider = loyaltyHelperProvider;
  }

  @Override
  public TapsAdapterCallbacks get() {
    // A fresh TapsAdapterCallbacks per call, so any caching must come from the component's
    // scoping.
    return new TapsAdapterCallbacks(
        serviceTypeNamesMappingProvider.get(),
        trackingHelperProvider.get(),
        hostActivityProvider.get(),
        loyaltyHelperProvider.get());
  }

  public static TapsAdapterCallbacks_Factory create(
      Provider<Map<ServiceType, String>> serviceTypeNamesMappingProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Activity> hostActivityProvider,
      Provider<LoyaltyHelper> loyaltyHelperProvider) {
    return new TapsAdapterCallbacks_Factory(
        serviceTypeNamesMappingProvider,
        trackingHelperProvider,
        hostActivityProvider,
        loyaltyHelperProvider);
  }

  /** Proxies {@link TapsAdapterCallbacks#TapsAdapterCallbacks} */
  public static TapsAdapterCallbacks newTapsAdapterCallbacks(
      Map<ServiceType, String> serviceTypeNamesMapping,
      TrackingHelper trackingHelper,
      Activity hostActivity,
      LoyaltyHelper loyaltyHelper) {
    return new TapsAdapterCallbacks(
        serviceTypeNamesMapping, trackingHelper, hostActivity, loyaltyHelper);
  }
}
