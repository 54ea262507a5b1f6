/*
 * Declares the chainable setters that configure a shop cell. The id overloads give each item a
 * stable key, onBind and onUnbind attach listeners, and shop, picasso and clicks set the cell's
 * data. layout and spanSizeOverride change how the cell is laid out. Each setter returns the
 * builder, so calls can be chained before the model is added to a controller.
 */
package com.landano.ui.loyalty;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.squareup.picasso.Picasso;

import rx.functions.Action1;

import landano.api.model.Shop;

public interface LoyaltyShopModelBuilder {
  LoyaltyShopModelBuilder id(long id);

  LoyaltyShopModelBuilder id(long id1, long id2);

  LoyaltyShopModelBuilder id(@NonNull CharSequence key);

  LoyaltyShopModelBuilder id(@NonNull CharSequence key, long secondaryKey);

  LoyaltyShopModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  LoyaltyShopModelBuilder id(@NonNull Number... keys);

  LoyaltyShopModelBuilder layout(@LayoutRes int layoutRes);

  LoyaltyShopModelBuilder onBind(
      OnModelBoundListener<LoyaltyShopModel_, LoyaltyShopModel.TapViewHolder> listener);

  LoyaltyShopModelBuilder onUnbind(
      OnModelUnboundListener<LoyaltyShopModel_, LoyaltyShopModel.TapViewHolder> listener);

  LoyaltyShopModelBuilder shop(Shop shop);

  LoyaltyShopModelBuilder picasso(Picasso picasso);

  LoyaltyShopModelBuilder clicks(Action1<Shop> clicks);

  LoyaltyShopModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
