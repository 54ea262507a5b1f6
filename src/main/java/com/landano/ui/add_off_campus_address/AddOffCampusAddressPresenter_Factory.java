/*
 * Dagger factory that builds a new AddOffCampusAddressPresenter on each get() call. Each of the
 * six dependencies comes from its own Provider at that moment. The static create() wraps the
 * providers in a new factory, and the factory keeps no presenter instance.
 */
package com.landano.ui.add_off_campus_address;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import timber.log.Timber;

public final class AddOffCampusAddressPresenter_Factory implements Factory<AddOffCampusAddressPresenter> {
  /**
   * Providers are stored rather than resolved here, so each get() asks them again for
   * dependencies.
   */
  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<ReactiveLocationProvider> locationProvider;

  private final Provider<Timber.Tree> timberProvider;

  public AddOffCampusAddressPresenter_Factory(
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ReactiveLocationProvider> locationProvider,
      Provider<Timber.Tree> timberProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.locationProvider = locationProvider;
    this.timberProvider = timberProvider;
  }

  @Override
  public AddOffCampusAddressPresenter get() {
    // Arguments follow the presenter constructor's order: database, schedulers, API, tracking,
    // location provider, logger.
    return new AddOffCampusAddressPresenter(
        dbHelperProvider.get(), schedulerProvider.get(), apiHelperProvider.get(), trackingHelperProvider.get(), locationProvider.get(), timberProvider.get());
  }

  /**
   * Returns a new factory on each call, holding the given providers.
   */
  public static AddOffCampusAddressPresenter_Factory create(
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ReactiveLocationProvider> locationProvider,
      Provider<Timber.Tree> timberProvider) {
    return new AddOffCampusAddressPresenter_Factory(dbHelperProvider, schedulerProvider, apiHelperProvider, trackingHelperProvider, locationProvider, timberProvider);
  }
}
