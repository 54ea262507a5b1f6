/*
 * Supplies TapListLayout through its injected constructor, taking the activity and controller from
 * their providers on every get, so each call builds a separate layout.
 */
package com.landano.ui.taps;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TapListLayout_Factory implements Factory<TapListLayout> {
  private final Provider<Activity> activityProvider;

  private final Provider<TapsController> controllerProvider;

  public TapListLayout_Factory(
      Provider<Activity> activityProvider,
      Provider<TapsController> controllerProvider) {
    this.activityProvider = activityProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public TapListLayout get() {  
    return new TapListLayout(activityProvider.get(), controllerProvider.get());
  }

  public static TapListLayout_Factory create(
      Provider<Activity> activityProvider,
      Provider<TapsController> controllerProvider) {  
    // create stores the providers only; nothing is built until get is called.
    return new TapListLayout_Factory(activityProvider, controllerProvider);
  }
}
