/*
 * Concrete Epoxy model behind LoyaltyTapModel that adds fluent setters, bind and unbind listeners,
 * and the equality Epoxy uses to diff rows. Every setter calls onMutation before writing, so
 * Epoxy's debug checks can spot a model changed after it was added. handlePreBind and
 * handlePostBind repeat that check around binding, and the post-bind step also fires the onBind
 * listener. equals and hashCode decide whether a rebuilt model counts as changed, which drives
 * whether its row is rebound.
 */
package com.landano.ui.taps.models;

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

public class LoyaltyTapModel_ extends LoyaltyTapModel
        implements GeneratedModel<LoyaltyTapModel.TapViewHolder>, LoyaltyTapModelBuilder {
  private OnModelBoundListener<LoyaltyTapModel_, LoyaltyTapModel.TapViewHolder> onBindListener;
  private OnModelUnboundListener<LoyaltyTapModel_, LoyaltyTapModel.TapViewHolder> onUnbindListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after the normal add so that Epoxy can record the model's state
    // for the later change checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TapViewHolder object,
      final int position) {
    // Compares the model's current state with the state recorded at add time and fails with this
    // message if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TapViewHolder object, int position) {
    // The listener runs after bind and the state is checked again afterwards, so a bind or
    // listener that mutates the model is caught.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoyaltyTapModel_ onBind(
      OnModelBoundListener<LoyaltyTapModel_, LoyaltyTapModel.TapViewHolder> listener) {
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public void unbind(TapViewHolder object) {
    // super.unbind resets the views first, so the unbind listener sees a holder that is already
    // cleared.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public LoyaltyTapModel_ onUnbind(
      OnModelUnboundListener<LoyaltyTapModel_, LoyaltyTapModel.TapViewHolder> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public LoyaltyTapModel_ tap(Tap tap) {
    onMutation();
    this.tap = tap;
    return this;
  }

  public Tap tap() {
    return this.tap;
  }

  @Override
  public LoyaltyTapModel_ isNew(boolean isNew) {
    onMutation();
    this.isNew = isNew;
    return this;
  }

  public boolean isNew() {
    return this.isNew;
  }

  @Override
  public LoyaltyTapModel_ clicks(Action1<Tap> clicks) {
    onMutation();
    this.clicks = clicks;
    return this;
  }

  public Action1<Tap> clicks() {
    return this.clicks;
  }

  /**
   * Each id, layout and visibility override calls the parent and returns this typed as
   * LoyaltyTapModel_, so chains keep access to tap, isNew and clicks.
   */
  @Override
  public LoyaltyTapModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoyaltyTapModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoyaltyTapModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoyaltyTapModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoyaltyTapModel_ id(@NonNull CharSequence key, @NonNull CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public LoyaltyTapModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoyaltyTapModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoyaltyTapModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LoyaltyTapModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoyaltyTapModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoyaltyTapModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LoyaltyTapModel.TapViewHolder createNewHolder() {
    return new LoyaltyTapModel.TapViewHolder();
  }

  @Override
  public LoyaltyTapModel_ reset() {
    // The attributes go back to their field defaults before the parent resets its own state.
    this.onBindListener = null;
    this.onUnbindListener = null;
    this.tap = null;
    this.isNew = false;
    this.clicks = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoyaltyTapModel_)) return false;
    if (!super.equals(o)) return false;
    LoyaltyTapModel_ that = (LoyaltyTapModel_) o;
    // Listeners count only by presence. Two models with different non-null onBind listeners are
    // equal, so swapping a listener alone does not make Epoxy treat the row as changed.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    // tap and clicks are compared with their own equals, so a new clicks object that is not equal
    // to the old one marks the row as changed.
    if (tap != null ? !tap.equals(that.tap) : that.tap != null) {
      return false;
    }
    if (isNew != that.isNew) {
      return false;
    }
    if (clicks != null ? !clicks.equals(that.clicks) : that.clicks != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // hashCode mirrors equals field by field with the 31 multiplier. Each listener adds 1 or 0, so
    // only its presence, not its identity, affects the hash.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (tap != null ? tap.hashCode() : 0);
    result = 31 * result + (isNew ? 1 : 0);
    result = 31 * result + (clicks != null ? clicks.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the parent's toString is appended at the end.
    return "LoyaltyTapModel_{"
        + "tap=" + tap
        + ", isNew=" + isNew
        + ", clicks=" + clicks
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Matches the layout in the @EpoxyModelClass annotation and is used when layout() was never
    // called.
    return R.layout.tap_loyalty_list_item;
  }
}
