/*
 * Builds a new TapShopListPresenter on each get call, taking the API helper, scheduler provider
 * and log tree from their providers at that moment, in constructor order. The static create only
 * wraps the three providers and builds nothing yet, so the providers are read once per presenter
 * built.
 */
package com.landano.ui.taps.shop;

import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class TapShopListPresenter_Factory implements Factory<TapShopListPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Timber.Tree> timberProvider;

  public TapShopListPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.timberProvider = timberProvider;
  }

  @Override
  public TapShopListPresenter get() {
    return new TapShopListPresenter(
        apiHelperProvider.get(), schedulerProvider.get(), timberProvider.get());
  }

  public static TapShopListPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberProvider) {
    return new TapShopListPresenter_Factory(apiHelperProvider, schedulerProvider, timberProvider);
  }
}
