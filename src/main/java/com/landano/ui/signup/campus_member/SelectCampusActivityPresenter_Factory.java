/*
 * Dagger factory that builds a new SelectCampusActivityPresenter each time get is called. It draws
 * one instance from each of its four providers at that moment rather than when the factory is
 * built. create only wraps the given providers in a new factory and performs no lookups.
 */
package com.landano.ui.signup.campus_member;

import com.landano.data.RxBus;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class SelectCampusActivityPresenter_Factory implements Factory<SelectCampusActivityPresenter> {
  private final Provider<RxBus> busProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Timber.Tree> timberProvider;

  public SelectCampusActivityPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberProvider) {
    this.busProvider = busProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.timberProvider = timberProvider;
  }

  @Override
  public SelectCampusActivityPresenter get() {
    // The providers are passed in the constructor's order: bus, API helper, scheduler provider,
    // logging tree.
    return new SelectCampusActivityPresenter(
        busProvider.get(), apiHelperProvider.get(), schedulerProvider.get(), timberProvider.get());
  }

  public static SelectCampusActivityPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberProvider) {
    return new SelectCampusActivityPresenter_Factory(
        busProvider, apiHelperProvider, schedulerProvider, timberProvider);
  }
}
