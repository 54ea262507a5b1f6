/*
 * Fills LandanoApp's injected fields for the Dagger component. The constructor stores one Provider
 * per field. injectMembers calls each provider's get() and assigns the result to the matching
 * package-private field of the app, which appComponent.inject(this) reaches in
 * LandanoApp.onCreate. The static inject methods set a single field from a value the caller
 * supplies.
 */
package com.landano;

import com.appboy.AppboyLifecycleCallbackListener;
import com.landano.data.FeatureFlags;
import com.landano.data.PrefsHelper;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.DevSettingsProxy;
import com.landano.di.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandanoApp_MembersInjector implements MembersInjector<LandanoApp> {
  private final Provider<DevSettingsProxy> riseAndShineProxyProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<AppboyLifecycleCallbackListener> appboyCallbacksProvider;
  private final Provider<FeatureFlags> featureFlagsProvider;
  private final Provider<PrefsHelper> prefsHelperProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public LandanoApp_MembersInjector(Provider<DevSettingsProxy> riseAndShineProxyProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProvider, Provider<AppboyLifecycleCallbackListener> appboyCallbacksProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<PrefsHelper> prefsHelperProvider) {  
    this.riseAndShineProxyProvider = riseAndShineProxyProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.appboyCallbacksProvider = appboyCallbacksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  /**
   * The arguments are positional and must come in the same order as in the constructor, or
   * providers of the same type could be swapped.
   */
  public static MembersInjector<LandanoApp> create(Provider<DevSettingsProxy> riseAndShineProxyProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProvider, Provider<AppboyLifecycleCallbackListener> appboyCallbacksProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<PrefsHelper> prefsHelperProvider) {  
      return new LandanoApp_MembersInjector(riseAndShineProxyProvider, trackingHelperProvider, dbHelperProvider, schedulerProvider, appboyCallbacksProvider, featureFlagsProvider, prefsHelperProvider);
  }

  @Override
  public void injectMembers(LandanoApp instance) {
    // Each call to injectMembers calls get() again on every provider; whether that returns a
    // shared or a new instance depends on the binding behind it.
    instance.riseAndShineProxy = riseAndShineProxyProvider.get();
    instance.trackingHelper = trackingHelperProvider.get();
    instance.dbHelper = dbHelperProvider.get();
    instance.scheduler = schedulerProvider.get();
    instance.appboyCallbacks = appboyCallbacksProvider.get();
    instance.featureFlags = featureFlagsProvider.get();
    instance.prefsHelper = prefsHelperProvider.get();
  }

  /**
   * This writes the field directly from the given value, with no provider and no null check.
   */
  public static void injectRiseAndShineProxy(LandanoApp instance, DevSettingsProxy riseAndShineProxy) {
    instance.riseAndShineProxy = riseAndShineProxy;
  }

  public static void injectTrackingHelper(LandanoApp instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectDbHelper(LandanoApp instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectScheduler(LandanoApp instance, SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectAppboyCallbacks(LandanoApp instance, AppboyLifecycleCallbackListener appboyCallbacks) {
    instance.appboyCallbacks = appboyCallbacks;
  }

  public static void injectFeatureFlags(LandanoApp instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectPrefsHelper(LandanoApp instance, PrefsHelper prefsHelper) {
    instance.prefsHelper = prefsHelper;
  }
}
