/*
 * Adds Epoxy's model plumbing to TapShopModel for the shop item row: setters that return this type
 * for chaining, optional listeners fired after bind and after unbind, and value equality used for
 * diffing. When the model is added to a controller it gets debug checks, and before and after each
 * bind Epoxy checks that its state still matches the state it had when added. Listener setters
 * call onMutation before writing, and equals and hashCode cover shop, tap and whether each
 * listener is set, which is what those checks and diffing compare.
 */
package com.landano.ui.taps.shop;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.landano.R;
import com.landano.data.api.taps.Tap;

import rx.functions.Action1;

import landano.api.model.Shop;

public class TapShopModel_ extends TapShopModel
    implements GeneratedModel<ShopItemView>, TapShopModelBuilder {
  /**
   * Optional callbacks; null means none. Only their presence, not their identity, feeds equals and
   * hashCode.
   */
  private OnModelBoundListener<TapShopModel_, ShopItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TapShopModel_, ShopItemView> onModelUnboundListener_epoxyGeneratedModel;

  TapShopModel_(Shop shop, Tap tap, Action1<Shop> itemClickListener) {
    super(shop, tap, itemClickListener);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo so the debug checks see the model once it belongs to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ShopItemView object, int position) {
    // Epoxy compares the current state with the state at addTo; a change to shop, tap or listener
    // presence in between is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ShopItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener runs, so a bind or listener that mutates the model is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TapShopModel_ onBind(OnModelBoundListener<TapShopModel_, ShopItemView> listener) {
    // Signals a mutation before the field changes, letting Epoxy refuse edits to a model already
    // in use.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ShopItemView object) {
    // The base unbind runs first, so the listener fires after TapShopModel's own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TapShopModel_ onUnbind(
      OnModelUnboundListener<TapShopModel_, ShopItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public Shop shop() {
    return shop;
  }

  public Tap tap() {
    return tap;
  }

  @Override
  public TapShopModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TapShopModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TapShopModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TapShopModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TapShopModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TapShopModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TapShopModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TapShopModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TapShopModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TapShopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TapShopModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TapShopModel_ reset() {
    // Listeners are cleared before the base reset so a reused model carries no old callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TapShopModel_)) return false;
    if (!super.equals(o)) return false;
    TapShopModel_ that = (TapShopModel_) o;
    // Compares only whether each listener is set, so two models holding different listener lambdas
    // still count as equal and are not treated as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (shop != null ? !shop.equals(that.shop) : that.shop != null) return false;
    if (tap != null ? !tap.equals(that.tap) : that.tap != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not: with base hash h, setting only the bound
    // listener gives 31*h+1 at this step against 31*h without it.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (shop != null ? shop.hashCode() : 0);
    result = 31 * result + (tap != null ? tap.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TapShopModel_{" +
        "shop=" + shop +
        ", tap=" + tap +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Row layout used unless layout() sets another one.
    return R.layout.shop_item_view;
  }
}
