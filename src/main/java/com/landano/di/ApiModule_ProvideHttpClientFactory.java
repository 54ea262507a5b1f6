/*
 * Supplies the authenticated OkHttpClient by calling ApiModule.provideHttpClient with nine
 * dependencies drawn from providers. The constructor and create store the module and those
 * providers. get resolves each one in parameter order and passes them on, and
 * proxyProvideHttpClient calls the module with values already in hand. Resolving the
 * LandanoService provider builds that service's separate client first, so this factory sits above
 * it in the graph. Both paths throw NullPointerException with a fixed message if the module
 * returns null.
 */
package com.landano.di;

import com.landano.data.PrefsHelper;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.utils.DeviceUtils;
import com.landano.data.utils.TLSUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import landano.api.LandanoService;

/**
 * Supplies the authenticated OkHttpClient. Building it calls the LandanoService provider, which
 * therefore must not depend on this client.
 */
public final class ApiModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<TLSUtils> tlsUtilsProvider;

  /**
   * Resolves the app_version_name string that JwtAuthenticator receives.
   */
  private final Provider<String> appVersionNameProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  /**
   * Resolved once per get, giving provideHttpClient the builder it adds the authenticator to
   * before TLSUtils produces the client.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<LandanoService> landanoServiceProvider;

  /**
   * Passed as the endpoint_landano_api host to provideHttpClient, which hands it to
   * JwtAuthenticator.
   */
  private final Provider<HttpUrl> mainEndpointHostProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  /**
   * Stores each provider without calling it; nothing is resolved until get.
   */
  public ApiModule_ProvideHttpClientFactory(
      ApiModule module,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<TLSUtils> tlsUtilsProvider,
      Provider<String> appVersionNameProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<RxBus> busProvider,
      Provider<LandanoService> landanoServiceProvider,
      Provider<HttpUrl> mainEndpointHostProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.module = module;
    this.prefsHelperProvider = prefsHelperProvider;
    this.tlsUtilsProvider = tlsUtilsProvider;
    this.appVersionNameProvider = appVersionNameProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.builderProvider = builderProvider;
    this.busProvider = busProvider;
    this.landanoServiceProvider = landanoServiceProvider;
    this.mainEndpointHostProvider = mainEndpointHostProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are asked in the order of provideHttpClient's parameters. Nothing is cached here,
    // so every get builds a new JwtAuthenticator and client through the module.
    return Preconditions.checkNotNull(
        module.provideHttpClient(
            prefsHelperProvider.get(),
            tlsUtilsProvider.get(),
            appVersionNameProvider.get(),
            deviceUtilsProvider.get(),
            builderProvider.get(),
            busProvider.get(),
            landanoServiceProvider.get(),
            mainEndpointHostProvider.get(),
            trackingHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideHttpClientFactory create(
      ApiModule module,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<TLSUtils> tlsUtilsProvider,
      Provider<String> appVersionNameProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<RxBus> busProvider,
      Provider<LandanoService> landanoServiceProvider,
      Provider<HttpUrl> mainEndpointHostProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new ApiModule_ProvideHttpClientFactory(
        module,
        prefsHelperProvider,
        tlsUtilsProvider,
        appVersionNameProvider,
        deviceUtilsProvider,
        builderProvider,
        busProvider,
        landanoServiceProvider,
        mainEndpointHostProvider,
        trackingHelperProvider);
  }

  /**
   * Same call as get but with resolved arguments, so a caller can build the client without
   * providers.
   */
  public static OkHttpClient proxyProvideHttpClient(
      ApiModule instance,
      PrefsHelper prefsHelper,
      TLSUtils tlsUtils,
      String appVersionName,
      DeviceUtils deviceUtils,
      OkHttpClient.Builder client,
      RxBus rxBus,
      LandanoService landanoService,
      HttpUrl host,
      TrackingHelper trackingHelper) {
    return Preconditions.checkNotNull(
        instance.provideHttpClient(
            prefsHelper,
            tlsUtils,
            appVersionName,
            deviceUtils,
            client,
            rxBus,
            landanoService,
            host,
            trackingHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
