/*
 * Dagger factory that builds JwtAuthenticator from seven providers. Each get() reads every
 * provider once and constructs a new authenticator. Because this factory caches nothing, a single
 * shared instance exists only if the component holding the factory reuses its result.
 */
package com.landano.data.api;

import com.landano.data.PrefsHelper;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.utils.DeviceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import landano.api.LandanoService;

public final class JwtAuthenticator_Factory implements Factory<JwtAuthenticator> {
  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  /**
   * Supplies the app version string, which goes into the refresh request body.
   */
  private final Provider<String> appVersionNameProvider;

  private final Provider<RxBus> busProvider;

  /**
   * Supplies the base URL used to recognise login and refresh requests by exact URL match.
   */
  private final Provider<HttpUrl> mainEndpointHostProvider;

  private final Provider<LandanoService> landanoServiceProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public JwtAuthenticator_Factory(
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<String> appVersionNameProvider,
      Provider<RxBus> busProvider,
      Provider<HttpUrl> mainEndpointHostProvider,
      Provider<LandanoService> landanoServiceProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.prefsHelperProvider = prefsHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.appVersionNameProvider = appVersionNameProvider;
    this.busProvider = busProvider;
    this.mainEndpointHostProvider = mainEndpointHostProvider;
    this.landanoServiceProvider = landanoServiceProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  /**
   * Arguments follow the JwtAuthenticator constructor order parameter by parameter; the compiler
   * checks only their types, so two providers of the same type placed wrongly would go unnoticed.
   */
  @Override
  public JwtAuthenticator get() {
    return new JwtAuthenticator(
        prefsHelperProvider.get(),
        deviceUtilsProvider.get(),
        appVersionNameProvider.get(),
        busProvider.get(),
        mainEndpointHostProvider.get(),
        landanoServiceProvider.get(),
        trackingHelperProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public static JwtAuthenticator_Factory create(
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<String> appVersionNameProvider,
      Provider<RxBus> busProvider,
      Provider<HttpUrl> mainEndpointHostProvider,
      Provider<LandanoService> landanoServiceProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new JwtAuthenticator_Factory(
        prefsHelperProvider,
        deviceUtilsProvider,
        appVersionNameProvider,
        busProvider,
        mainEndpointHostProvider,
        landanoServiceProvider,
        trackingHelperProvider);
  }
}
