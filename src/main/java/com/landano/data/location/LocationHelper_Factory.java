/*
 * Builds a LocationHelper from five providers. Each get call asks every provider again, so any
 * sharing of instances depends on the providers.
 */
package com.landano.data.location;

import com.landano.data.PrefsHelper;
import com.landano.data.api.ReverseGeocodingObservableFactory;
import com.landano.data.db.DbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class LocationHelper_Factory implements Factory<LocationHelper> {
  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<ReactiveLocationProvider> locationProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<ReverseGeocodingObservableFactory> reverseGeocodingFactoryProvider;

  /**
   * The Long is unboxed into the helper's long parameter, so a null from this provider throws
   * NullPointerException in get.
   */
  private final Provider<Long> locationUpdateTimeoutProvider;

  public LocationHelper_Factory(
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<ReactiveLocationProvider> locationProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<ReverseGeocodingObservableFactory> reverseGeocodingFactoryProvider,
      Provider<Long> locationUpdateTimeoutProvider) {
    this.prefsHelperProvider = prefsHelperProvider;
    this.locationProvider = locationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.reverseGeocodingFactoryProvider = reverseGeocodingFactoryProvider;
    this.locationUpdateTimeoutProvider = locationUpdateTimeoutProvider;
  }

  /**
   * Argument order must match the LocationHelper constructor. PrefsHelper comes first and the
   * timeout comes last.
   */
  @Override
  public LocationHelper get() {
    return new LocationHelper(
        prefsHelperProvider.get(),
        locationProvider.get(),
        dbHelperProvider.get(),
        reverseGeocodingFactoryProvider.get(),
        locationUpdateTimeoutProvider.get());
  }

  /**
   * Only wraps the given providers. Nothing is fetched until get is called.
   */
  public static LocationHelper_Factory create(
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<ReactiveLocationProvider> locationProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<ReverseGeocodingObservableFactory> reverseGeocodingFactoryProvider,
      Provider<Long> locationUpdateTimeoutProvider) {
    return new LocationHelper_Factory(
        prefsHelperProvider,
        locationProvider,
        dbHelperProvider,
        reverseGeocodingFactoryProvider,
        locationUpdateTimeoutProvider);
  }
}
