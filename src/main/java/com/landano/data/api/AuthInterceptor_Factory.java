/*
 * Builds AuthInterceptor instances for Dagger. Each get() call reads each of the three providers
 * once and passes the results to the constructor: the preferences helper first, then the two
 * endpoint URLs. create() only stores the providers, so none of them is read until get() runs.
 */
package com.landano.data.api;

import com.landano.data.PrefsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<PrefsHelper> prefsHelperProvider;

  private final Provider<HttpUrl> psEndpointProvider;

  private final Provider<HttpUrl> mainEndpointHostProvider;

  public AuthInterceptor_Factory(
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<HttpUrl> psEndpointProvider,
      Provider<HttpUrl> mainEndpointHostProvider) {
    this.prefsHelperProvider = prefsHelperProvider;
    this.psEndpointProvider = psEndpointProvider;
    this.mainEndpointHostProvider = mainEndpointHostProvider;
  }

  /**
   * Both URL providers have type HttpUrl, so swapping their order would still compile but would
   * pass each endpoint into the other's parameter.
   */
  @Override
  public AuthInterceptor get() {
    return new AuthInterceptor(
        prefsHelperProvider.get(), psEndpointProvider.get(), mainEndpointHostProvider.get());
  }

  public static AuthInterceptor_Factory create(
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<HttpUrl> psEndpointProvider,
      Provider<HttpUrl> mainEndpointHostProvider) {
    return new AuthInterceptor_Factory(
        prefsHelperProvider, psEndpointProvider, mainEndpointHostProvider);
  }
}
