/*
 * Creates SettingsPresenter objects for Dagger from seven providers, one per constructor argument.
 * The constructor and the static create method only store the providers; nothing is resolved until
 * get runs, and every get call asks each provider for a value again and builds a new presenter
 * from them.
 */
package com.landano.ui.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.landano.data.PrefsHelper;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Timber.Tree> timberTreeProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  /**
   * Supplies the string preference handed to the presenter as its seventh and last constructor
   * argument.
   */
  private final Provider<Preference<String>> schoolAffiliationPreferenceProvider;

  public SettingsPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberTreeProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<Preference<String>> schoolAffiliationPreferenceProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.timberTreeProvider = timberTreeProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.schoolAffiliationPreferenceProvider = schoolAffiliationPreferenceProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Arguments are passed by position, so their order must match the SettingsPresenter
    // constructor's parameter order; the providers are read in this order, once each per call.
    return new SettingsPresenter(
        apiHelperProvider.get(),
        dbHelperProvider.get(),
        schedulerProvider.get(),
        timberTreeProvider.get(),
        trackingHelperProvider.get(),
        prefsHelperProvider.get(),
        schoolAffiliationPreferenceProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without calling any of them, so creating the
   * factory resolves no dependencies.
   */
  public static SettingsPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Timber.Tree> timberTreeProvider,
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<Preference<String>> schoolAffiliationPreferenceProvider) {
    return new SettingsPresenter_Factory(
        apiHelperProvider,
        dbHelperProvider,
        schedulerProvider,
        timberTreeProvider,
        trackingHelperProvider,
        prefsHelperProvider,
        schoolAffiliationPreferenceProvider);
  }
}
