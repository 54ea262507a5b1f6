/*
 * Dagger members injector for CreatePinDialog. injectMembers takes one value from each of three
 * providers, the API helper, the scheduler provider and the tracking helper, and assigns them to
 * the dialog's package-visible fields through static helpers. Each provider is asked again on
 * every call, so its binding decides whether instances are shared.
 */
package com.landano.ui.pin_code;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePinDialog_MembersInjector implements MembersInjector<CreatePinDialog> {
  private final Provider<ApiHelper> apiHelperProvider;
  private final Provider<SchedulerProvider> schedulersProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;

  public CreatePinDialog_MembersInjector(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  /**
   * Static factory with the constructor's arguments that returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<CreatePinDialog> create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new CreatePinDialog_MembersInjector(
        apiHelperProvider, schedulersProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(CreatePinDialog instance) {
    // The three fields do not depend on one another, so the order of these assignments has no
    // effect.
    injectApiHelper(instance, apiHelperProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectApiHelper(CreatePinDialog instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static void injectSchedulers(CreatePinDialog instance, SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectTrackingHelper(
      CreatePinDialog instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
