/*
 * Dependency-injection factory that builds a new presenter on every get() call. It asks the
 * provider for the TrackingHelper at that moment, not when the factory is constructed.
 */
package com.landano.ui.unavailable_shop;

import com.landano.data.analytics.TrackingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnavailableShopPresenter_Factory implements Factory<UnavailableShopPresenter> {
  private final Provider<TrackingHelper> trackingHelperProvider;

  public UnavailableShopPresenter_Factory(Provider<TrackingHelper> trackingHelperProvider) {  
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public UnavailableShopPresenter get() {  
    return new UnavailableShopPresenter(trackingHelperProvider.get());
  }

  public static UnavailableShopPresenter_Factory create(Provider<TrackingHelper> trackingHelperProvider) {  
    return new UnavailableShopPresenter_Factory(trackingHelperProvider);
  }
}
