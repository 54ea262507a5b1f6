/*
 * Dagger Factory for the OkHttp logging level. Every get calls LoggingModule.provireHttpLogLevel
 * again, which with the shown module always yields Level.NONE.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingModule_ProvireHttpLogLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  private final LoggingModule module;

  public LoggingModule_ProvireHttpLogLevelFactory(LoggingModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor.Level get() {
    // If the module method returns null, this throws NullPointerException with the message below
    // instead of passing null on.
    return Preconditions.checkNotNull(
        module.provireHttpLogLevel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoggingModule_ProvireHttpLogLevelFactory create(LoggingModule module) {
    return new LoggingModule_ProvireHttpLogLevelFactory(module);
  }

  /**
   * Static form that takes the module instance as an argument rather than storing it, and performs
   * the same non-null check.
   */
  public static HttpLoggingInterceptor.Level proxyProvireHttpLogLevel(LoggingModule instance) {
    return Preconditions.checkNotNull(
        instance.provireHttpLogLevel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
