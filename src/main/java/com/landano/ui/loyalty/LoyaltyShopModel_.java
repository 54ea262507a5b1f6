/*
 * A concrete shop-cell model that stores the attributes declared on LoyaltyShopModel and guards
 * them while the model is in use. Each attribute and listener setter calls onMutation before
 * writing. addTo, handlePreBind and handlePostBind together check that the model's state, as seen
 * by hashCode, does not change between being added to a controller and finishing its bind. equals
 * and hashCode cover shop, picasso and clicks, plus whether listeners are set, so diffing treats a
 * change to any of them as a changed item.
 */
package com.landano.ui.loyalty;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.squareup.picasso.Picasso;
import com.landano.R;

import rx.functions.Action1;

import landano.api.model.Shop;

public class LoyaltyShopModel_ extends LoyaltyShopModel implements GeneratedModel<LoyaltyShopModel.TapViewHolder>, LoyaltyShopModelBuilder {
  /**
   * Optional listener called after each bind with the model, its holder and the adapter position.
   */
  private OnModelBoundListener<LoyaltyShopModel_, LoyaltyShopModel.TapViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional listener called after each unbind, once the base class has cleared the views.
   */
  private OnModelUnboundListener<LoyaltyShopModel_, LoyaltyShopModel.TapViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model first, then records it for debug validation, so later checks have the added
    // state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder vh, LoyaltyShopModel.TapViewHolder object,
      final int position) {
    // Runs before binding; if an attribute changed after addTo, this check fails with the given
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LoyaltyShopModel.TapViewHolder object, int position) {
    // The listener runs after the base bind, and the check that follows catches any attribute that
    // the listener or bind changed.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoyaltyShopModel_ onBind(
      OnModelBoundListener<LoyaltyShopModel_, LoyaltyShopModel.TapViewHolder> onModelBoundListener) {
    // onMutation runs before the field is written, so a model already added to a controller is
    // rejected before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(LoyaltyShopModel.TapViewHolder object) {
    // The base unbind clears the views first, so the listener sees an already blanked holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoyaltyShopModel_ onUnbind(
      OnModelUnboundListener<LoyaltyShopModel_, LoyaltyShopModel.TapViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public LoyaltyShopModel_ shop(Shop shop) {
    onMutation();
    this.shop = shop;
    return this;
  }

  public Shop shop() {
    return this.shop;
  }

  @Override
  public LoyaltyShopModel_ picasso(Picasso picasso) {
    onMutation();
    this.picasso = picasso;
    return this;
  }

  public Picasso picasso() {
    return this.picasso;
  }

  @Override
  public LoyaltyShopModel_ clicks(Action1<Shop> clicks) {
    onMutation();
    this.clicks = clicks;
    return this;
  }

  public Action1<Shop> clicks() {
    return this.clicks;
  }

  @Override
  public LoyaltyShopModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoyaltyShopModel_ id(
      @NonNull Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public LoyaltyShopModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoyaltyShopModel_ id(
      @NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoyaltyShopModel_ id(
      @NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoyaltyShopModel_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public LoyaltyShopModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Matches the layout named in LoyaltyShopModel's class annotation, and is used when layout is
    // never called.
    return R.layout.tap_loyalty_shop_item;
  }

  @Override
  public LoyaltyShopModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public LoyaltyShopModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoyaltyShopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoyaltyShopModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LoyaltyShopModel.TapViewHolder createNewHolder() {
    return new LoyaltyShopModel.TapViewHolder();
  }

  @Override
  public LoyaltyShopModel_ reset() {
    // Clears every attribute and listener before the base reset, so a reused model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.shop = null;
    this.picasso = null;
    this.clicks = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoyaltyShopModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoyaltyShopModel_ that = (LoyaltyShopModel_) o;
    // Listeners count only by whether they are set, so replacing one listener with another keeps
    // the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (shop != null ? !shop.equals(that.shop) : that.shop != null) {
      return false;
    }
    if (picasso != null ? !picasso.equals(that.picasso) : that.picasso != null) {
      return false;
    }
    // clicks is compared with its own equals. A lambda does not override equals, so a newly
    // created one makes two otherwise identical models unequal.
    if (clicks != null ? !clicks.equals(that.clicks) : that.clicks != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a listener adds only 1 or 0, so equal models keep equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (shop != null ? shop.hashCode() : 0);
    result = 31 * result + (picasso != null ? picasso.hashCode() : 0);
    result = 31 * result + (clicks != null ? clicks.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoyaltyShopModel_{"
        + "shop=" + shop
        + ", picasso=" + picasso
        + ", clicks=" + clicks
        + "}" + super.toString();
  }
}
