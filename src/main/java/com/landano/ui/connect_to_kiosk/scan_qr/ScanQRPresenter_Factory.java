/*
 * Dagger factory that builds a ScanQRPresenter from four providers: the session service, the
 * tracking helper, the scheduler provider and the log tree.
 */
package com.landano.ui.connect_to_kiosk.scan_qr;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.kioskSession.KioskSessionService;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class ScanQRPresenter_Factory implements Factory<ScanQRPresenter> {
  /**
   * The providers are only stored here and are queried later, in get().
   */
  private final Provider<KioskSessionService> kioskSessionServiceProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Timber.Tree> timberProvider;

  /**
   * The argument order matches the presenter constructor's parameters.
   */
  public ScanQRPresenter_Factory(
      Provider<KioskSessionService> kioskSessionServiceProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberProvider) {
    this.kioskSessionServiceProvider = kioskSessionServiceProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.timberProvider = timberProvider;
  }

  @Override
  public ScanQRPresenter get() {
    // Builds a new presenter on each call and takes each dependency from its provider at that
    // moment, so any sharing of instances depends on the providers supplied.
    return new ScanQRPresenter(
        kioskSessionServiceProvider.get(),
        trackingHelperProvider.get(),
        schedulerProvider.get(),
        timberProvider.get());
  }

  /**
   * Static path that wraps the four providers without resolving any of them yet.
   */
  public static ScanQRPresenter_Factory create(
      Provider<KioskSessionService> kioskSessionServiceProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberProvider) {
    return new ScanQRPresenter_Factory(
        kioskSessionServiceProvider, trackingHelperProvider, schedulerProvider, timberProvider);
  }
}
