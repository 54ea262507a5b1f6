/*
 * Declares the base HttpUrls of five named service endpoints as singletons. Each is keyed by its
 * @Named qualifier, so injection sites pick one by name.
 */
package com.landano.di;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;

@dagger.Module
public class EnvModule {

  @Provides
  @Named("endpoint_landano_api")
  @Singleton
  public HttpUrl provideLandanoEndpoint() {
    // HttpUrl.parse returns null for a string it cannot parse, and the matching factory would then
    // throw NullPointerException. Any edited address must therefore stay a full http or https URL.
    return HttpUrl.parse("https://api-mobile.orderapp.example");
  }

  @Provides
  @Named("endpoint_taps_api")
  @Singleton
  public HttpUrl provideTapsApiEndpoint() {
    return HttpUrl.parse("https://api-mobile.orderapp.example/core/api-proxy/users/taps/public/v2/");
  }

  @Provides
  @Named("endpoint_main_app_api")
  @Singleton
  public HttpUrl provideMainAppEndpoint() {
    return HttpUrl.parse("https://api-mobile.orderapp.example/core/mobile/api/main/");
  }

  @Provides
  @Named("endpoint_shop_queue_api")
  @Singleton
  public HttpUrl provideShopQueueApiEndpoint() {
    return HttpUrl.parse("https://api-mobile.orderapp.example/core/api-proxy/tv/");
  }

  @Provides
  @Named("endpoint_landano_ps")
  @Singleton
  public HttpUrl providePsEndpoint() {
    return HttpUrl.parse("https://ps.orderapp.example");
  }
}
