/*
 * Builds a TapShopsAdapter from four providers. get() asks every provider for a value on each call
 * and constructs a new adapter, so nothing is cached here; any scoping comes from the providers
 * themselves. create is a static equivalent of the constructor.
 */
package com.landano.ui.taps.shop;

import android.app.Activity;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.taps.Tap;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import landano.api.model.ServiceType;

/**
 * This class is used by Dagger to provide the implementation for {@link
 * TapShopsAdapter}
 */
public final class TapShopsAdapter_Factory implements Factory<TapShopsAdapter> {
  /**
   * Named map of service type display names that the adapter uses for its selection dialog.
   */
  private final Provider<Map<ServiceType, String>> serviceTypeNamesMappingProvider;
  private final Provider<Activity> hostActivityProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;
  private final Provider<Tap> tapProvider;

  public TapShopsAdapter_Factory(
      Provider<Map<ServiceType, String>> serviceTypeNamesMappingProvider,
      Provider<Activity> hostActivityProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Tap> tapProvider) {
    this.serviceTypeNamesMappingProvider = serviceTypeNamesMappingProvider;
    this.hostActivityProvider = hostActivityProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.tapProvider = tapProvider;
  }

  /**
   * Provider order matches the TapShopsAdapter constructor: service type names, activity, tracking
   * helper, tap.
   */
  @Override public TapShopsAdapter get() {
    return new TapShopsAdapter(
        serviceTypeNamesMappingProvider.get(),
        hostActivityProvider.get(),
        trackingHelperProvider.get(),
        tapProvider.get());
  }

  public static TapShopsAdapter_Factory create(
      Provider<Map<ServiceType, String>> serviceTypeNamesMappingProvider,
      Provider<Activity> hostActivityProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<Tap> tapProvider) {
    return new TapShopsAdapter_Factory(
        serviceTypeNamesMappingProvider,
        hostActivityProvider,
        trackingHelperProvider,
        tapProvider);
  }
}
