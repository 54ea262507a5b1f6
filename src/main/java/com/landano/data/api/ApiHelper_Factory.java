/*
 * Builds ApiHelper instances by holding one Provider per constructor dependency and asking each
 * provider for its value only when get() is called. The constructor and the static create method
 * only store the providers, so no dependency is resolved until get(). Each get() call constructs a
 * new ApiHelper, and whether the dependencies behind it are shared depends on how each provider is
 * bound.
 */
package com.landano.data.api;

import com.google.gson.Gson;
import com.landano.data.PrefsHelper;
import com.landano.data.api.catalog.CatalogService;
import com.landano.data.utils.DeviceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import landano.api.CallFactory;

public final class ApiHelper_Factory implements Factory<ApiHelper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CallFactory> callFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  /**
   * The Places API key and the app version name are both Provider<String>, so only their position
   * tells them apart. Swapping them in the constructor, create or get() would still compile but
   * would pass the wrong string to ApiHelper.
   */
  private final Provider<String> placesApiKeyProvider;

  private final Provider<AppCheckoutProcessor> checkoutProcessorProvider;

  private final Provider<String> appVersionNameProvider;

  private final Provider<CatalogService> catalogServiceProvider;

  public ApiHelper_Factory(
      Provider<Gson> gsonProvider,
      Provider<CallFactory> callFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<String> placesApiKeyProvider,
      Provider<AppCheckoutProcessor> checkoutProcessorProvider,
      Provider<String> appVersionNameProvider,
      Provider<CatalogService> catalogServiceProvider) {
    this.gsonProvider = gsonProvider;
    this.callFactoryProvider = callFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.prefsHelperProvider = prefsHelperProvider;
    this.placesApiKeyProvider = placesApiKeyProvider;
    this.checkoutProcessorProvider = checkoutProcessorProvider;
    this.appVersionNameProvider = appVersionNameProvider;
    this.catalogServiceProvider = catalogServiceProvider;
  }

  @Override
  public ApiHelper get() {
    // Arguments follow the order of ApiHelper's constructor parameters, and each provider's get()
    // runs here in this order, once per call.
    return new ApiHelper(
        gsonProvider.get(),
        callFactoryProvider.get(),
        okHttpClientProvider.get(),
        deviceUtilsProvider.get(),
        prefsHelperProvider.get(),
        placesApiKeyProvider.get(),
        checkoutProcessorProvider.get(),
        appVersionNameProvider.get(),
        catalogServiceProvider.get());
  }

  /**
   * This does the same as the constructor and performs no checks, so a null provider only fails
   * with a NullPointerException when get() calls it.
   */
  public static ApiHelper_Factory create(
      Provider<Gson> gsonProvider,
      Provider<CallFactory> callFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<String> placesApiKeyProvider,
      Provider<AppCheckoutProcessor> checkoutProcessorProvider,
      Provider<String> appVersionNameProvider,
      Provider<CatalogService> catalogServiceProvider) {
    return new ApiHelper_Factory(
        gsonProvider,
        callFactoryProvider,
        okHttpClientProvider,
        deviceUtilsProvider,
        prefsHelperProvider,
        placesApiKeyProvider,
        checkoutProcessorProvider,
        appVersionNameProvider,
        catalogServiceProvider);
  }
}
