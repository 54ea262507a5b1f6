/*
 * Declares what the catalog segment screen offers its presenter. It provides streams of user
 * events (missing-item taps, error refreshes, scroll changes) and setters that show or hide
 * loading, errors, padding, dividers, labels and co-branding. It also has navigation calls to
 * categories, the main screen and modifier selections, and exposes its controller and an integer
 * path.
 */
package com.landano.ui.catalog.segment;

import android.content.Context;

import com.jakewharton.rxbinding.view.ViewScrollChangeEvent;
import com.landano.data.ActivityResult;
import com.landano.data.api.taps.Tap;
import com.landano.ui.loyalty.LoyaltyHelper;

import java.util.List;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

public interface CatalogSegmentView {

    CatalogSegmentController controller();

    Observable<Void> itemMissingClicks();

  Observable<Void> errorRefreshes();

  Observable<ViewScrollChangeEvent> scrollEvent();

  int getAdapterItemCount();

  void bindCalories(String calories);

  void navToCategories(String categoryId, int itemDepth);

  void navToMain();

  void navToModifierSelections(String itemId, List<Integer> path);

  void toggleLoading(boolean isLoading);

  void toggleNoConnectionError(boolean show);

  ActivityResult consumeActivityResult();

  List<Integer> path();

  void toggleContentPadding(boolean disableFabPaddingInLandscape);

  void setDividerThumb();

  void setDividerNormal();

  void showItemAddedToCart(String name);

  void showLabels();

  void showCoBranding(boolean itemHasLoyalty);

  Context getAppContext();

  void showMenuFeedBackOptions(Shop shop, ServiceType serviceType);

  void showParticipatingShops(Tap tapInfo, final LoyaltyHelper loyaltyHelper);

}
