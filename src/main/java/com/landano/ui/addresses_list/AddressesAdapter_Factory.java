/*
 * Builds a new AddressesAdapter on every get call, taking its TrackingHelper from the provider at
 * that moment; create is a static shorthand for the constructor.
 */
package com.landano.ui.addresses_list;

import com.landano.data.analytics.TrackingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressesAdapter_Factory implements Factory<AddressesAdapter> {
  private final Provider<TrackingHelper> trackingHelperProvider;

  public AddressesAdapter_Factory(Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public AddressesAdapter get() {
    return new AddressesAdapter(trackingHelperProvider.get());
  }

  public static AddressesAdapter_Factory create(Provider<TrackingHelper> trackingHelperProvider) {
    return new AddressesAdapter_Factory(trackingHelperProvider);
  }
}
