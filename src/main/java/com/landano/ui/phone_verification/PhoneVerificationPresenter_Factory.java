/*
 * Dagger factory for PhoneVerificationPresenter. It keeps one provider per constructor argument,
 * and each get() asks every provider for a value and passes them in constructor order: bus,
 * scheduler, API helper, logging tree. create() wraps the same four providers in a new factory
 * each time it is called, rather than reusing one.
 */
package com.landano.ui.phone_verification;

import com.landano.data.RxBus;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class PhoneVerificationPresenter_Factory implements Factory<PhoneVerificationPresenter> {
  private final Provider<RxBus> busProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<ApiHelper> apiHelperProvider;
  private final Provider<Timber.Tree> timberProvider;

  public PhoneVerificationPresenter_Factory(Provider<RxBus> busProvider,
                                            Provider<SchedulerProvider> schedulerProvider,
                                            Provider<ApiHelper> apiHelperProvider,
                                            Provider<Timber.Tree> timberProvider) {
    this.busProvider = busProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.timberProvider = timberProvider;
  }

  @Override
  public PhoneVerificationPresenter get() {
    // Nothing here caches the result, so each call returns a new presenter.
    return new PhoneVerificationPresenter(busProvider.get(), schedulerProvider.get(),
        apiHelperProvider.get(), timberProvider.get());
  }

  public static PhoneVerificationPresenter_Factory create(
      Provider<RxBus> busProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<Timber.Tree> timberProvider) {
    return new PhoneVerificationPresenter_Factory(
        busProvider, schedulerProvider, apiHelperProvider, timberProvider);
  }
}
