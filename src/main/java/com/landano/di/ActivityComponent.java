/*
 * Dagger subcomponent with per-activity scope and ActivityModule bindings. It injects MainActivity
 * and TapListLayout, and creates the TapsShopListComponent child from its module.
 */
package com.landano.di;

import com.landano.ui.main.MainActivity;
import com.landano.ui.taps.TapListLayout;
import com.landano.ui.taps.shop.TapsShopListComponent;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {ActivityModule.class})
public interface ActivityComponent {
    void inject(MainActivity mainActivity);

    void inject(TapListLayout tapListLayout);

    TapsShopListComponent plus(TapsShopListComponent.TapsShopListModule shopListModule);
}
