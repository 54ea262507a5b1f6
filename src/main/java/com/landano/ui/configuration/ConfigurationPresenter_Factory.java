/*
 * Dagger factory that builds a new ConfigurationPresenter on each get() call, pulling the tracking
 * and prefs helpers from their providers at that moment. create() is the static entry point taking
 * the same two providers.
 */
package com.landano.ui.configuration;

import com.landano.data.PrefsHelper;
import com.landano.data.analytics.TrackingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationPresenter_Factory implements Factory<ConfigurationPresenter> {
private final Provider<TrackingHelper> trackingHelperProvider;

private final Provider<PrefsHelper> prefsHelperProvider;

public ConfigurationPresenter_Factory(Provider<TrackingHelper> trackingHelperProvider,
    Provider<PrefsHelper> prefsHelperProvider) {
  this.trackingHelperProvider = trackingHelperProvider;
  this.prefsHelperProvider = prefsHelperProvider;
}

@Override
public ConfigurationPresenter get() {
  // The providers are read per call, so each presenter gets whatever instances they supply at that
  // time.
  return new ConfigurationPresenter(trackingHelperProvider.get(), prefsHelperProvider.get());
}

public static ConfigurationPresenter_Factory create(
    Provider<TrackingHelper> trackingHelperProvider, Provider<PrefsHelper> prefsHelperProvider) {
  return new ConfigurationPresenter_Factory(trackingHelperProvider, prefsHelperProvider);
}
}
