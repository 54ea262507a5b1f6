/*
 * Contract the presenter uses to read the tap, toggle loading and error states, watch retries and
 * deliver shops.
 */
package com.landano.ui.taps.shop;

import com.landano.data.api.taps.Tap;

import java.util.List;

import rx.Observable;

import landano.api.model.Shop;

public interface TapShopListView {
  Tap tap();
  void toggleLoading(boolean loading);
  void toggleError(boolean shouldDisplay);
  Observable<Void> errorRefreshes();
  void takeShops(List<Shop> shops);
}
