/*
 * Dagger factory that assembles a TrackingHelper from nine providers: the Amplitude, Appboy, New
 * Relic and AppsFlyer trackers, a price formatter, a reactive location provider, the database
 * helper, a scheduler provider and a Timber tree. The constructor only stores the providers, and
 * they are first queried inside get(). Each get() call asks every provider afresh and passes the
 * results positionally to the TrackingHelper constructor, so the field order here mirrors that
 * constructor's parameter order.
 */
package com.landano.data.analytics;

import com.landano.data.PriceFormatter;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import timber.log.Timber;

public final class TrackingHelper_Factory implements Factory<TrackingHelper> {
  /**
   * Providers are held instead of resolved values, so whether get() receives a shared or a new
   * dependency depends on how each provider is scoped.
   */
  private final Provider<AmplitudeTracker> amplitudeTrackerProvider;
  private final Provider<AppboyTracker> appboyTrackerProvider;
  private final Provider<NewRelicTracker> newRelicTrackerProvider;
  private final Provider<AppsFlyerTracker> appsFlyerTrackerProvider;
  private final Provider<PriceFormatter> priceFormatterProvider;
  private final Provider<ReactiveLocationProvider> locationProvider;
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<Timber.Tree> timberProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the
   * dependencies.
   */
  public TrackingHelper_Factory(
      Provider<AmplitudeTracker> amplitudeTrackerProvider,
      Provider<AppboyTracker> appboyTrackerProvider,
      Provider<NewRelicTracker> newRelicTrackerProvider,
      Provider<AppsFlyerTracker> appsFlyerTrackerProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<ReactiveLocationProvider> locationProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberProvider) {
    this.amplitudeTrackerProvider = amplitudeTrackerProvider;
    this.appboyTrackerProvider = appboyTrackerProvider;
    this.newRelicTrackerProvider = newRelicTrackerProvider;
    this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.locationProvider = locationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.timberProvider = timberProvider;
  }

  /**
   * No result is cached: two get() calls query all nine providers twice and build two separate
   * TrackingHelper instances.
   */
  @Override
  public TrackingHelper get() {
    // Arguments follow the TrackingHelper constructor order, from the four trackers through the
    // formatter, location, database and scheduler to the Timber tree last.
    return new TrackingHelper(
        amplitudeTrackerProvider.get(),
        appboyTrackerProvider.get(),
        newRelicTrackerProvider.get(),
        appsFlyerTrackerProvider.get(),
        priceFormatterProvider.get(),
        locationProvider.get(),
        dbHelperProvider.get(),
        schedulerProvider.get(),
        timberProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike NewRelicTracker_Factory, because each factory
   * captures its own set of providers.
   */
  public static TrackingHelper_Factory create(
      Provider<AmplitudeTracker> amplitudeTrackerProvider,
      Provider<AppboyTracker> appboyTrackerProvider,
      Provider<NewRelicTracker> newRelicTrackerProvider,
      Provider<AppsFlyerTracker> appsFlyerTrackerProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<ReactiveLocationProvider> locationProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberProvider) {
    return new TrackingHelper_Factory(
        amplitudeTrackerProvider,
        appboyTrackerProvider,
        newRelicTrackerProvider,
        appsFlyerTrackerProvider,
        priceFormatterProvider,
        locationProvider,
        dbHelperProvider,
        schedulerProvider,
        timberProvider);
  }
}
