/*
 * The main screen's side of its presenter contract. Methods returning rx Observables expose user
 * input streams, such as search text, pager page selections, list scroll events, navigation menu
 * taps, FAB clicks, and error, token and taps refresh requests, which the presenter subscribes to.
 * Void methods are commands the presenter sends back, such as navigating to other screens,
 * toggling the FAB, taps tab, search and error views, and filling in user details.
 */
package com.landano.ui.main;

import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.jakewharton.rxbinding.support.v7.widget.RecyclerViewScrollEvent;
import com.landano.components.order.OrderSession;
import com.landano.data.ActivityResult;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.ShopRating;
import landano.api.model.UserInfo;

public interface MainView {

  Observable<CharSequence> shopQueryChanges();

  void movePagerTo(String tag);

  Observable<Integer> pageSelections();

  /**
   * Emits scroll events for the list at the given pager index. Callers pass a position from the
   * pager's page range.
   */
  Observable<RecyclerViewScrollEvent> currentLayoutScrollEvents(int index);

  void closeDrawer();

  void navToAddresses();

  void navToPaymentMethods(UserInfo result);

  Observable<MenuItem> navigationSelections();

  void setTitle(String email);

  void navToPromoCode();

  void navToSettings();

  void showBadSessionError();

  void checkPlayServicesAvailability();

  void startLocationRequestPermissionAndSettingsActivity();

  Observable<String> tokenRefreshEvent();

  Observable<Void> tapsRefreshEvent();

  /**
   * Returns the pending activity result, if any. The name implies a one-shot read, but
   * implementers decide the exact behaviour.
   */
  ActivityResult consumeActivityResult();

  void toggleFab(boolean hasItems);

  Observable<Void> fabClicks();

  Observable<Void> errorRefreshes();

  void toggleOnTap(boolean enabled);

  void toggleErrorLoadingShops(boolean show);

  void setMenuUserDetails(UserInfo user);

  void sendTokenToGrubhubApp(String token);

  void refreshToken();

  void colorizeFab(ServiceType type);

  void navToCheckout(OrderSession session);

  boolean showBadSessionMessage();

  void navToClub();

  Observable<Void> refreshTokenRetry();

  void sendFeedback();

  void navToOrderHistory();

  /**
   * Paired with navToDeepLinkPromoCodeActivity, which receives the promo code string this returns.
   */
  String consumeDeepLinkPromoCode();

  void navToDeepLinkPromoCodeActivity(String promoCode);

  void toggleQrButton(boolean fabVisible);

  void navToQrScanner();

  void toggleSearchVisibility(boolean shown);

  void clearSearchViewTextAndFocus();

  void clearSearchViewFocus();

  String startupTab();

  void navToExplore();

  void navToOnBoarding();

  void loadCampusImage(@Nullable String url);

  void navToShopRating(ShopRating shopRating);

  void showLocationError();

  boolean getGrubhubToken();

  void navToWorkForLandano();
}
