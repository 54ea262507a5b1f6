/*
 * Builds ShopsPagerAdapter for Dagger from an Activity provider and a TapListLayout provider, both
 * stored until get() is called.
 */
package com.landano.ui.main;

import android.app.Activity;

import com.landano.ui.taps.TapListLayout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopsPagerAdapter_Factory implements Factory<ShopsPagerAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<TapListLayout> tapListProvider;

  public ShopsPagerAdapter_Factory(
      Provider<Activity> activityProvider, Provider<TapListLayout> tapListProvider) {
    this.activityProvider = activityProvider;
    this.tapListProvider = tapListProvider;
  }

  @Override
  public ShopsPagerAdapter get() {
    // The activity is resolved right away. The tap list provider is handed over unresolved, so the
    // adapter can create the tap list only when that page is instantiated.
    return new ShopsPagerAdapter(activityProvider.get(), tapListProvider);
  }

  public static ShopsPagerAdapter_Factory create(
      Provider<Activity> activityProvider, Provider<TapListLayout> tapListProvider) {
    return new ShopsPagerAdapter_Factory(activityProvider, tapListProvider);
  }
}
