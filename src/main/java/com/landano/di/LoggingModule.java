/*
 * Dagger module that binds two singletons: the Timber tree to plant and the OkHttp logging level.
 * The level is NONE, so the interceptor logs no HTTP traffic.
 */
package com.landano.di;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

@dagger.Module
public class LoggingModule {

    @Provides
    @Singleton
    Timber.Tree provideTimberTree() {
        return new TimberReleaseTree();
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor.Level provireHttpLogLevel() {
        return HttpLoggingInterceptor.Level.NONE;
    }
}
