/*
 * Shows a tap's active shops as Epoxy rows and routes a tapped shop to its detail screen.
 * publishShops swaps in one model per active shop, and each model calls handleClick, which opens
 * details directly when the tap has exactly one service type and otherwise asks the user to pick
 * one from a dialog first.
 */
package com.landano.ui.taps.shop;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.airbnb.epoxy.EpoxyAdapter;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.taps.Tap;
import com.landano.data.utils.RxUtils;
import com.landano.ui.shop_detail.ShopDetailActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

public class TapShopsAdapter extends EpoxyAdapter {

  private final Map<ServiceType, String> serviceTypeNamesMapping;
  private final Activity hostActivity;
  private final TrackingHelper trackingHelper;
  private final Tap tap;

  @Inject
  public TapShopsAdapter(
      @Named("service_type_ui_names_mapping") Map<ServiceType, String> serviceTypeNamesMapping,
      Activity hostActivity,
      TrackingHelper trackingHelper,
      Tap tap) {

    this.serviceTypeNamesMapping = serviceTypeNamesMapping;
    this.hostActivity = hostActivity;
    this.trackingHelper = trackingHelper;
    this.tap = tap;

    // Lets notifyModelsChanged compare old and new models so only changed rows update.
    enableDiffing();
  }

  public void publishShops(final List<Shop> shops) {
    // Observable.from over a list emits synchronously and toList emits one list even when no shop
    // is active, so blocking returns at once; the empty default covers the case of no emission.
    List<TapShopModel> shopModels = Observable.from(shops)
        .filter(Shop::isActive)
        .map(shop -> TapShopModel.create(shop, tap, this::handleClick))
        .toList().toBlocking().firstOrDefault(Collections.emptyList());

    models.clear();
    models.addAll(shopModels);
    notifyModelsChanged();
  }

  private void handleClick(Shop shop) {
    List<ServiceType> serviceTypes = tap.serviceTypes();
    // Any other count, including zero, goes through the dialog.
    if (serviceTypes.size() == 1) {
      navToShopDetails(shop, serviceTypes.get(0));
    } else {
      handleClickMultipleServiceTypes(shop);
    }
  }

  private void handleClickMultipleServiceTypes(Shop shop) {
    String[] serviceTypeNames = serviceTypeNames(tap.serviceTypes());

    new AlertDialog.Builder(hostActivity)
        .setItems(serviceTypeNames, (dialog, which) -> {
          ServiceType selected = tap.serviceTypes().get(which);
          navToShopDetails(shop, selected);
        })
        .show();
  }

  private void navToShopDetails(Shop shop, ServiceType serviceType) {
    trackingHelper.tapShopSelected(shop, serviceType, tap);
    ShopDetailActivity.start(hostActivity, shop, serviceType, tap);
  }

  private String[] serviceTypeNames(List<ServiceType> serviceTypes) {
    List<String> names = RxUtils.mapIterable(serviceTypes, serviceTypeNamesMapping::get);

    String[] result = new String[names.size()];
    return names.toArray(result);
  }
}
