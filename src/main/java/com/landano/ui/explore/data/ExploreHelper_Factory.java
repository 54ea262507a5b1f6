/*
 * Dagger factory for ExploreHelper: it keeps the two dependency providers, and on each get it asks
 * both for an instance and passes them to the injected constructor.
 */
package com.landano.ui.explore.data;

import com.landano.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class ExploreHelper_Factory implements Factory<ExploreHelper> {
  private final Provider<ReactiveLocationProvider> locationProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public ExploreHelper_Factory(
      Provider<ReactiveLocationProvider> locationProvider, Provider<ApiHelper> apiHelperProvider) {
    this.locationProvider = locationProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ExploreHelper get() {
    // The factory holds no instance of its own, so each call builds a new ExploreHelper from
    // whatever the providers return.
    return new ExploreHelper(locationProvider.get(), apiHelperProvider.get());
  }

  public static ExploreHelper_Factory create(
      Provider<ReactiveLocationProvider> locationProvider, Provider<ApiHelper> apiHelperProvider) {
    return new ExploreHelper_Factory(locationProvider, apiHelperProvider);
  }
}
