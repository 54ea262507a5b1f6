/*
 * Builds the list item for one Tap in an Epoxy RecyclerView. A controller fills the model through
 * chained setters (tap, isNew, clicks, id, layout, visibility) that each return this, and then
 * adds it with addTo. After that, Epoxy drives the model. handlePreBind and handlePostBind check
 * that its state still matches what was added. handlePostBind and unbind call the optional bound
 * and unbound listeners. createNewHolder and getDefaultLayout supply a TapViewHolder and the
 * tap_list_item layout. equals and hashCode cover the fields Epoxy diffs on.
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

import rx.functions.Action2;

public class TapModel_ extends TapModel implements GeneratedModel<TapModel.TapViewHolder>, TapModelBuilder {
  /**
   * Optional callback run after each bind; null means none. Set through onBind, it counts in
   * equals and hashCode only by whether it is null.
   */
  private OnModelBoundListener<TapModel_, TapModel.TapViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TapModel_, TapModel.TapViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo registers the model with the controller first. addWithDebugValidation then
    // records the model's state, which the later checks in handlePreBind and handlePostBind
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TapModel.TapViewHolder object,
      final int position) {
    // Fails if a setter changed the model after addTo, since the row would then no longer match
    // what the controller added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TapModel.TapViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener ran, so a change made during bind or by the listener is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TapModel_ onBind(
      OnModelBoundListener<TapModel_, TapModel.TapViewHolder> listener) {
    // onMutation runs before the field is written, so Epoxy's mutation check sees the attempt
    // while the model is still unchanged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TapModel.TapViewHolder object) {
    // The base unbind runs before the listener, so the listener is called after TapModel's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TapModel_ onUnbind(
      OnModelUnboundListener<TapModel_, TapModel.TapViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TapModel_ tap(Tap tap) {
    onMutation();
    // Null is accepted and is also the value reset leaves; equals treats two null taps as equal.
    this.tap = tap;
    return this;
  }

  public Tap tap() {
    return this.tap;
  }

  @Override
  public TapModel_ isNew(boolean isNew) {
    onMutation();
    this.isNew = isNew;
    return this;
  }

  public boolean isNew() {
    return this.isNew;
  }

  @Override
  public TapModel_ clicks(Action2<Tap, TapModel.TapViewHolder> clicks) {
    onMutation();
    this.clicks = clicks;
    return this;
  }

  public Action2<Tap, TapModel.TapViewHolder> clicks() {
    return this.clicks;
  }

  /**
   * Each id, layout, spanSizeOverride, show and hide override delegates to the base class and
   * returns this as TapModel_, so a chain keeps the concrete type.
   */
  @Override
  public TapModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TapModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TapModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TapModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TapModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TapModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TapModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TapModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TapModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TapModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TapModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TapModel.TapViewHolder createNewHolder() {
    // Called when Epoxy needs a fresh holder for this model's view.
    return new TapViewHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used only when layout(...) has not set another resource.
    return R.layout.tap_list_item;
  }

  @Override
  public TapModel_ reset() {
    // Every field goes back to its default (null or false) before the base reset, so a reused
    // model starts as if newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    tap = null;
    isNew = false;
    clicks = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TapModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TapModel_ that = (TapModel_) o;
    // Listeners are compared by presence only, so replacing one non-null listener with another
    // keeps two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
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
    // Mirrors equals, with each listener adding 1 or 0. For example, with no listeners, a null
    // tap, isNew false and null clicks, only the super hash survives, multiplied by 31 five times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (tap != null ? tap.hashCode() : 0);
    result = 31 * result + (isNew ? 1 : 0);
    result = 31 * result + (clicks != null ? clicks.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out; only the three data fields and the base description appear.
    return "TapModel_{"
        + "tap=" + tap
        + ", isNew=" + isNew
        + ", clicks=" + clicks
        + "}" + super.toString();
  }
}
