/*
 * Epoxy model for one shop of a tap: it uses the shop item layout and pushes the shop's data into
 * ShopItemView on each bind.
 */
package com.landano.ui.taps.shop;

import android.support.annotation.NonNull;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;
import com.landano.R;
import com.landano.data.api.taps.Tap;

import rx.functions.Action1;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

@EpoxyModelClass(layout = R.layout.shop_item_view)
public abstract class TapShopModel extends EpoxyModel<ShopItemView> {
  @EpoxyAttribute
  final Shop shop;
  @EpoxyAttribute
  final Tap tap;
  final Action1<Shop> clickListener;

  public static TapShopModel create(@NonNull final Shop shop,
                                    @NonNull final Tap tap,
                                    @NonNull final Action1<Shop> clickListener) {
    return new TapShopModel_(shop, tap, clickListener);
  }

  TapShopModel(@NonNull final Shop shop,
               @NonNull final Tap tap,
               @NonNull final Action1<Shop> clickListener) {
    this.shop = shop;
    this.tap = tap;
    this.clickListener = clickListener;
    // Using the shop id as the model id lets Epoxy match the same shop across list updates.
    id(shop.id());
  }

  @Override
  public void bind(@NonNull final ShopItemView shopItemView) {
    final ServiceType serviceType;
    // A tap with exactly one service type themes the row by that type; with none or several, for
    // example two, the row falls back to DELIVERY.
    if (tap.serviceTypes().size() == 1) {
      serviceType = tap.serviceTypes().get(0);
    } else {
      serviceType = ServiceType.DELIVERY;
    }
    shopItemView.loadThumbnail(shop.imageUrl());
    shopItemView.setThemeColor(serviceType);
    shopItemView.toggleDeliveryBadgeVisibility(false);
    shopItemView.setTextName(shop.name());
    final Shop.ServiceInfo serviceInfo = shop.serviceInfo().get(serviceType);
    // Without info for the chosen type the text is set to empty, so a recycled row does not keep
    // the previous shop's line.
    if (serviceInfo != null) {
      shopItemView.setTextInfo(serviceInfo.descriptionLineOne());
    } else {
      shopItemView.setTextInfo("");
    }
    shopItemView.setPeopleInLine(shop.peopleInLine());
    shopItemView.setOnClickListener(v -> clickListener.call(shop));
  }
}
