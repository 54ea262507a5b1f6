/*
 * Dagger factory for LandingPresenter: it holds one provider per constructor dependency, and on
 * each get it pulls a value from each provider and builds a new presenter.
 */
package com.landano.ui.landing;

import com.landano.data.PrefsHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class LandingPresenter_Factory implements Factory<LandingPresenter> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<Timber.Tree> timberProvider;

  public LandingPresenter_Factory(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<Timber.Tree> timberProvider) {
    this.schedulerProvider = schedulerProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.timberProvider = timberProvider;
  }

  @Override
  public LandingPresenter get() {
    // Argument order matches the LandingPresenter constructor: scheduler, API helper, preferences
    // helper, logging tree.
    return new LandingPresenter(
        schedulerProvider.get(),
        apiHelperProvider.get(),
        prefsHelperProvider.get(),
        timberProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same four providers.
   */
  public static LandingPresenter_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<Timber.Tree> timberProvider) {
    return new LandingPresenter_Factory(
        schedulerProvider, apiHelperProvider, prefsHelperProvider, timberProvider);
  }
}
