/*
 * Contract between the shop detail presenter and its screen. The screen supplies its launch extras
 * and its click and query streams. The presenter drives the title, theme, banner, FAB, loading
 * state, page and navigation through it.
 */
package com.landano.ui.shop_detail;

import android.os.Bundle;
import android.view.MenuItem;

import com.landano.components.order.OrderSession;
import com.landano.data.events.CatalogRecyclerScrollEvent;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

public interface ShopDetailView {

  /**
   * Keys into the Bundle returned by extras(); the service type is stored as a string and parsed
   * by the presenter.
   */
  String EXTRA_SHOP = "ShopDetailView.EXTRA_SHOP";
  String EXTRA_TAP = "ShopDetailView.EXTRA_TAP";
  String EXTRA_SERVICE_TYPE = "ShopDetailView.EXTRA_SERVICE_TYPE";

  Observable<Void> fabClicks();

  Observable<MenuItem> toolbarItemClicks();

  void toggleLongEtaBanner(boolean show);

  void setBannerEta(String eta);

  void toggleFab(boolean enabled);

  Bundle extras();

  void navToCheckout(OrderSession orderSession);

  void setActionbarTitle(String name);

  void applyTheme(ServiceType serviceType);

  void moveToMenuPage();

  void toggleLoading(boolean loading);

  void showShopInfo(Shop shop, boolean trackInfoClicked, boolean isForShopMap);

  boolean isShowingShopInfo();

  void performFinish();

  ShopDetailAdapter adapter();

  Observable<CharSequence> itemQueryChanges();

  void clearSearchView(CatalogRecyclerScrollEvent catalogRecyclerScrollEvent);
}
