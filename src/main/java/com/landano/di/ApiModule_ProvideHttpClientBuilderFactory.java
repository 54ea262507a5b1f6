/*
 * Supplies OkHttpClient.Builder instances from ApiModule.provideHttpClientBuilder, holding
 * providers for the AuthInterceptor, the timeout and the log level. Each get resolves them and
 * calls the module, which creates a new builder every time.
 */
package com.landano.di;

import com.landano.data.api.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideHttpClientBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  private final ApiModule module;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Backs the named http_client_timeout_seconds value. The Integer is unboxed to int when passed
   * to the module, so a null here would throw NullPointerException.
   */
  private final Provider<Integer> timeoutProvider;

  private final Provider<HttpLoggingInterceptor.Level> logLevelProvider;

  public ApiModule_ProvideHttpClientBuilderFactory(
      ApiModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Integer> timeoutProvider,
      Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.timeoutProvider = timeoutProvider;
    this.logLevelProvider = logLevelProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // A separate builder per call matters, because provideHttpClient sets an authenticator on the
    // builder it receives and LandanoService's client is built from another one.
    return Preconditions.checkNotNull(
        module.provideHttpClientBuilder(
            authInterceptorProvider.get(), timeoutProvider.get(), logLevelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideHttpClientBuilderFactory create(
      ApiModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Integer> timeoutProvider,
      Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    return new ApiModule_ProvideHttpClientBuilderFactory(
        module, authInterceptorProvider, timeoutProvider, logLevelProvider);
  }

  public static OkHttpClient.Builder proxyProvideHttpClientBuilder(
      ApiModule instance, AuthInterceptor authInterceptor, int timeout,
      HttpLoggingInterceptor.Level logLevel) {
    return Preconditions.checkNotNull(
        instance.provideHttpClientBuilder(authInterceptor, timeout, logLevel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
