/*
 * Dagger factory that builds a TapListPresenter from four injected providers. On every call, get()
 * asks each provider for its value and passes the values to the presenter's constructor in that
 * order, so each call yields a new presenter.
 */
package com.landano.ui.taps;

import com.landano.data.RxBus;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class TapListPresenter_Factory implements Factory<TapListPresenter> {
  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Timber.Tree> timberProvider;

  public TapListPresenter_Factory(
      Provider<DbHelper> dbHelperProvider,
      Provider<RxBus> busProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.busProvider = busProvider;
    this.schedulerProvider = schedulerProvider;
    this.timberProvider = timberProvider;
  }

  @Override
  public TapListPresenter get() {
    return new TapListPresenter(dbHelperProvider.get(), busProvider.get(), schedulerProvider.get(), timberProvider.get());
  }

  /**
   * Static entry point for wiring the factory; it only stores the providers and resolves nothing
   * until get() runs.
   */
  public static TapListPresenter_Factory create(
      Provider<DbHelper> dbHelperProvider,
      Provider<RxBus> busProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberProvider) {
    return new TapListPresenter_Factory(dbHelperProvider, busProvider, schedulerProvider, timberProvider);
  }
}
