/*
 * Builds FcmServiceDelegate instances for Dagger. It keeps one Provider per constructor argument
 * and, on each get, asks every provider for a value and passes the six results to a new delegate
 * in constructor order. Nothing is resolved until get is called, and no instance is cached here,
 * so each call returns a new delegate.
 */
package com.landano.components.gcm;

import android.content.Context;

import com.landano.data.PrefsHelper;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.Notifier;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmServiceDelegate_Factory implements Factory<FcmServiceDelegate> {
  private final Provider<Context> contextProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  /**
   * Supplies the SchedulerProvider argument; the field name matches that type rather than
   * following the other fields' Provider suffix.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public FcmServiceDelegate_Factory(
      Provider<Context> contextProvider,
      Provider<Notifier> notifierProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.notifierProvider = notifierProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FcmServiceDelegate get() {
    // The argument order must match FcmServiceDelegate's constructor; if the constructor's
    // parameters are reordered, this call must change the same way.
    return new FcmServiceDelegate(
        contextProvider.get(), notifierProvider.get(), apiHelperProvider.get(), prefsHelperProvider.get(), trackingHelperProvider.get(), schedulerProvider.get());
  }

  public static FcmServiceDelegate_Factory create(
      Provider<Context> contextProvider,
      Provider<Notifier> notifierProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FcmServiceDelegate_Factory(contextProvider, notifierProvider, apiHelperProvider, prefsHelperProvider, trackingHelperProvider, schedulerProvider);
  }
}
