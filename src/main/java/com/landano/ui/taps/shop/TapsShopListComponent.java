/*
 * Subcomponent that injects TapShopListActivity; its module returns the Tap given to its
 * constructor, for TapShopsAdapter and others needing a Tap.
 */
package com.landano.ui.taps.shop;

import com.landano.data.api.taps.Tap;

import dagger.Provides;
import dagger.Subcomponent;

@Subcomponent(modules = TapsShopListComponent.TapsShopListModule.class)
public interface TapsShopListComponent {
  void inject(TapShopListActivity activity);

  @dagger.Module
  class TapsShopListModule {
    private final Tap tap;

    TapsShopListModule(Tap tap) {
      this.tap = tap;
    }

    @Provides
    public Tap provideTap() {
      return tap;
    }
  }
}
