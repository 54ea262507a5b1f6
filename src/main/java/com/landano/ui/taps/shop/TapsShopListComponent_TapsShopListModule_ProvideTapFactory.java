/*
 * Supplies the Tap held by TapsShopListModule. Both get() and proxyProvideTap call provideTap and
 * throw through Preconditions.checkNotNull if it returns null, so a module built with a null Tap
 * fails when the Tap is first requested.
 */
package com.landano.ui.taps.shop;

import com.landano.data.api.taps.Tap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class is used by Dagger to provide the implementation for {@link
 * TapsShopListComponent.TapsShopListModule#provideTap}
 */
public final class TapsShopListComponent_TapsShopListModule_ProvideTapFactory implements Factory<Tap> {
  /**
   * Holds no Tap itself; every get() reads it from this module.
   */
  private final TapsShopListComponent.TapsShopListModule module;

  public TapsShopListComponent_TapsShopListModule_ProvideTapFactory(
      TapsShopListComponent.TapsShopListModule module) {
    this.module = module;
  }

  @Override public Tap get() {
    return Preconditions.checkNotNull(module.provideTap(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TapsShopListComponent_TapsShopListModule_ProvideTapFactory create(
      TapsShopListComponent.TapsShopListModule module) {
    return new TapsShopListComponent_TapsShopListModule_ProvideTapFactory(module);
  }

  /** Proxies {@link TapsShopListComponent.TapsShopListModule#provideTap()}. */
  public static Tap proxyProvideTap(TapsShopListComponent.TapsShopListModule instance) {
    return Preconditions.checkNotNull(instance.provideTap(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
