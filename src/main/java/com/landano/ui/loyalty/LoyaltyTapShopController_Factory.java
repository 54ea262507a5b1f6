/*
 * Builds LoyaltyTapShopController instances from three providers: Picasso, the shop click action
 * and the dialog. create only stores the providers, and nothing is fetched from them until get
 * runs.
 */
package com.landano.ui.loyalty;

import android.support.design.widget.BottomSheetDialog;

import com.squareup.picasso.Picasso;
import com.landano.data.api.taps.Tap;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.functions.Action2;

import landano.api.model.Shop;

public final class LoyaltyTapShopController_Factory implements Factory<LoyaltyTapShopController> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Action2<Shop, Tap>> onShopClickProvider;

  private final Provider<BottomSheetDialog> dialogProvider;

  public LoyaltyTapShopController_Factory(Provider<Picasso> picassoProvider,
      Provider<Action2<Shop, Tap>> onShopClickProvider,
      Provider<BottomSheetDialog> dialogProvider) {
    this.picassoProvider = picassoProvider;
    this.onShopClickProvider = onShopClickProvider;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public LoyaltyTapShopController get() {
    // Each call reads every provider again and returns a new controller. If the dialog provider
    // hands out a new dialog each time, two calls give controllers bound to different dialogs.
    return new LoyaltyTapShopController(picassoProvider.get(), onShopClickProvider.get(), dialogProvider.get());
  }

  public static LoyaltyTapShopController_Factory create(Provider<Picasso> picassoProvider,
      Provider<Action2<Shop, Tap>> onShopClickProvider,
      Provider<BottomSheetDialog> dialogProvider) {
    return new LoyaltyTapShopController_Factory(picassoProvider, onShopClickProvider, dialogProvider);
  }
}
