/*
 * Declares what a shop-list screen offers to the code that drives it: a stream of refresh
 * requests, the adapter and service type it shows, pushing shop data into the list, toggles for
 * loading and padding, a confirmation prompt, and navigation targets.
 */
package com.landano.ui.shop_list;

import android.support.annotation.Nullable;

import com.landano.data.api.live_orders.LiveOrder;
import com.landano.data.api.taps.Tap;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

import landano.api.model.DaughterShop;
import landano.api.model.Discount;
import landano.api.model.ServiceType;
import landano.api.model.Shop;

public interface ShopListView {

    void resetAdapter();

    Observable<Void> refreshes();

    ShopListAdapter getAdapter();

    ServiceType serviceType();

    /**
     * The previously published list is marked nullable, so it may be null when nothing has been
     * published yet.
     */
    void publishShops(@Nullable List<Shop> lastPublishedShops, List<Shop> shops, Map<Long, Discount> discountsMap, ServiceType serviceType, List<Tap> taps);

    void toggleRecyclerPadding(boolean isEmpty);

    void toggleLoading(boolean toggle);

    void showClearCartConfirmation(Action0 actionOnConfirm);

    void navToShopDetail(Shop shop, ServiceType serviceType, Tap tap);

    void navToShopPreload(long id);

    void navToOrderDetails(LiveOrder liveOrder);

    void showDaughterShopSelection(Shop item, Action1<DaughterShop> action);
}
