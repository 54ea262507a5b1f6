/*
 * Dagger factory that builds a new OnBoardingPresenter on each get call. It draws one value from
 * each of its five providers at that moment. create only wraps the given providers and performs no
 * lookups.
 */
package com.landano.ui.signup.on_boarding;

import com.f2prateek.rx.preferences2.Preference;
import com.landano.data.RxBus;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class OnBoardingPresenter_Factory implements Factory<OnBoardingPresenter> {
  private final Provider<RxBus> busProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the Boolean preference that the presenter's constructor takes under its named
   * qualifier for onboarding completion.
   */
  private final Provider<Preference<Boolean>> preferenceProvider;

  private final Provider<Timber.Tree> timberProvider;

  public OnBoardingPresenter_Factory(
      Provider<RxBus> busProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Preference<Boolean>> preferenceProvider,
      Provider<Timber.Tree> timberProvider) {
    this.busProvider = busProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferenceProvider = preferenceProvider;
    this.timberProvider = timberProvider;
  }

  @Override
  public OnBoardingPresenter get() {
    // The providers are passed in the constructor's order: bus, API helper, scheduler provider,
    // completion preference, logging tree.
    return new OnBoardingPresenter(
        busProvider.get(),
        apiHelperProvider.get(),
        schedulerProvider.get(),
        preferenceProvider.get(),
        timberProvider.get());
  }

  public static OnBoardingPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Preference<Boolean>> preferenceProvider,
      Provider<Timber.Tree> timberProvider) {
    return new OnBoardingPresenter_Factory(
        busProvider, apiHelperProvider, schedulerProvider, preferenceProvider, timberProvider);
  }
}
