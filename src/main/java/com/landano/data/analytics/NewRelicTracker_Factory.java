/*
 * Dagger factory that builds a new NewRelicTracker on each get(), while create() always hands out
 * one shared factory instance.
 */
package com.landano.data.analytics;

import dagger.internal.Factory;

public final class NewRelicTracker_Factory implements Factory<NewRelicTracker> {
  private static final NewRelicTracker_Factory INSTANCE = new NewRelicTracker_Factory();

  @Override
  public NewRelicTracker get() {
    return new NewRelicTracker();
  }

  public static NewRelicTracker_Factory create() {

    return INSTANCE;
  }
}
