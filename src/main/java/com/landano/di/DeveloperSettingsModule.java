/*
 * Binds DevSettingsProxy and AppInitializer as singletons whose methods do nothing when called, so
 * calling init or onCreate leaves the Application untouched.
 */
package com.landano.di;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class DeveloperSettingsModule {
  @Provides
  @Singleton
  DevSettingsProxy provideRiseAndShine() {
    return new DevSettingsProxy() {
      @Override public void init(Application application) {
      }
    };
  }

  @Provides
  @Singleton
  AppInitializer provideAppInititalizer() {
    return new AppInitializer() {
      @Override
      public void onCreate(Application application) {

      }
    };
  }
}
