/*
 * Contract between the shop-details preload presenter and its screen. The three EXTRA keys pair
 * with the shopId, serviceType and tap accessors. The other methods let the presenter show loading
 * or error state, theme the screen, ask whether to clear the cart and hand the loaded shop on
 * through resolve.
 */
package com.landano.ui.shop_detail.preload;

import android.support.annotation.Nullable;

import com.landano.data.api.taps.Tap;

import rx.functions.Action0;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

public interface ShopDetailsPreloadView {

    String EXTRA_SHOP_ID = "ShopDetailsPreloadView.EXTRA_SHOP_ID";
    String EXTRA_SERVICE_TYPE = "ShopDetailsPreloadView.EXTRA_SERVICE_TYPE";
    String EXTRA_TAP = "ShopDetailsPreloadView.EXTRA_TAP";

    long shopId();

    String serviceType();

    //May be null
    @Nullable
    Tap tap();

    void showLoadingShopData(boolean show);

    void showErrorFetchingShop();

    void navigateBack();

    void resolve(Shop shop, ServiceType serviceType, @Nullable Tap tap);

    void applyTheme(ServiceType serviceType);

    void showClearCartDialog(Action0 onYesAction, Action0 onNoAction);
}
