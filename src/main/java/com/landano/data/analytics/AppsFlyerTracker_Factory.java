/*
 * Supplies AppsFlyerTracker instances, which need no dependencies.
 */
package com.landano.data.analytics;

import dagger.internal.Factory;

public final class AppsFlyerTracker_Factory implements Factory<AppsFlyerTracker> {
  /**
   * One factory is shared because it holds no state.
   */
  private static final AppsFlyerTracker_Factory INSTANCE = new AppsFlyerTracker_Factory();

  @Override
  public AppsFlyerTracker get() {  
    // Returns a new tracker on every call.
    return new AppsFlyerTracker();
  }

  public static AppsFlyerTracker_Factory create() {
    return INSTANCE;
  }
}
