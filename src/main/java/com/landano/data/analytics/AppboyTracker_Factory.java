/*
 * Builds AppboyTracker instances for the Dagger graph, taking an Appboy and a FacebookLogger from
 * their Providers.
 */
package com.landano.data.analytics;

import com.appboy.Appboy;
import com.landano.di.FacebookLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppboyTracker_Factory implements Factory<AppboyTracker> {
  private final Provider<Appboy> appboyProvider;

  private final Provider<FacebookLogger> loggerProvider;

  public AppboyTracker_Factory(Provider<Appboy> appboyProvider, Provider<FacebookLogger> loggerProvider) {  
    this.appboyProvider = appboyProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AppboyTracker get() {  
    // Both dependencies are fetched only when get runs, in constructor order, so each call yields
    // a new tracker built from whatever the providers return then.
    return new AppboyTracker(appboyProvider.get(), loggerProvider.get());
  }

  public static AppboyTracker_Factory create(Provider<Appboy> appboyProvider, Provider<FacebookLogger> loggerProvider) {  
    return new AppboyTracker_Factory(appboyProvider, loggerProvider);
  }
}
