/*
 * Builds CampusListPresenter instances from four providers. get() constructs a new presenter on
 * each call, asking each provider for its dependency at that moment, so whether those dependencies
 * are shared depends on the providers. create is a static shortcut to the constructor.
 */
package com.landano.ui.campus_list;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampusListPresenter_Factory implements Factory<CampusListPresenter> {
  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public CampusListPresenter_Factory(
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public CampusListPresenter get() {
    // The argument order must match the presenter constructor: database, schedulers, tracking,
    // API.
    return new CampusListPresenter(
        dbHelperProvider.get(), schedulerProvider.get(), trackingHelperProvider.get(), apiHelperProvider.get());
  }

  public static CampusListPresenter_Factory create(
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new CampusListPresenter_Factory(dbHelperProvider, schedulerProvider, trackingHelperProvider, apiHelperProvider);
  }
}
