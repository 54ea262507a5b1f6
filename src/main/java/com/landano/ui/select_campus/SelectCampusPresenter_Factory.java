/*
 * Builds SelectCampusPresenter for dependency injection from six providers, one for each
 * constructor argument. The providers are stored at construction and queried only inside get(), so
 * each get() call resolves the dependencies at that moment and returns a new presenter. The static
 * create method is an alternative to the constructor and takes the same providers in the same
 * order.
 */
package com.landano.ui.select_campus;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class SelectCampusPresenter_Factory implements Factory<SelectCampusPresenter> {
  private final Provider<RxBus> busProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<DbHelper> dbHelperProvider;

  /**
   * Despite its name, this field holds a Provider that wraps a SchedulerProvider, not the
   * SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ReactiveLocationProvider> locationProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public SelectCampusPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ReactiveLocationProvider> locationProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.busProvider = busProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.locationProvider = locationProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public SelectCampusPresenter get() {
    // Arguments are passed in the constructor's order: bus, API helper, database helper, scheduler
    // provider, location provider, tracking helper. Each provider has a distinct type, so swapping
    // two of them would not compile.
    return new SelectCampusPresenter(
        busProvider.get(),
        apiHelperProvider.get(),
        dbHelperProvider.get(),
        schedulerProvider.get(),
        locationProvider.get(),
        trackingHelperProvider.get());
  }

  public static SelectCampusPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ReactiveLocationProvider> locationProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new SelectCampusPresenter_Factory(
        busProvider,
        apiHelperProvider,
        dbHelperProvider,
        schedulerProvider,
        locationProvider,
        trackingHelperProvider);
  }
}
