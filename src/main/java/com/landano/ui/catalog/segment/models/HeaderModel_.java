/*
 * Concrete Epoxy model for the header row, adding header-text and bind/unbind listener setters to
 * HeaderModel. Each setter calls onMutation before writing, and handlePreBind and handlePostBind
 * check that the model did not change after being added or while being bound. Overrides of the
 * base setters only narrow the return type so chains keep this class. equals and hashCode cover
 * the header text and whether each listener is set, which Epoxy's diffing uses to decide which
 * rows to rebind.
 */
package com.landano.ui.catalog.segment.models;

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

public class HeaderModel_ extends HeaderModel
    implements GeneratedModel<HeaderModel.HeaderViewHolder>, HeaderModelBuilder {
  /**
   * Optional callbacks run after bind and after unbind; null means none.
   */
  private OnModelBoundListener<HeaderModel_, HeaderViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HeaderModel_, HeaderViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the model is registered with the controller before the debug
    // checks begin.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final HeaderViewHolder holder,
                            final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HeaderViewHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the validation so that a listener which mutates the model is
      // caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderModel_ onBind(
      OnModelBoundListener<HeaderModel_, HeaderViewHolder> listener) {
    // onMutation precedes the write so a change to a model already added is detected before it
    // takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HeaderViewHolder holder) {
    // The base unbind runs first, so the listener sees the holder after its own cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public HeaderModel_ onUnbind(
      OnModelUnboundListener<HeaderModel_, HeaderViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderModel_ header(String header) {
    onMutation();
    this.header = header;
    return this;
  }

  /**
   * Plain getter; reading triggers no mutation check.
   */
  public String header() {
    return this.header;
  }

  /**
   * The id overloads delegate to the base and return this class, so id(...).header(...) chains
   * without casts.
   */
  @Override
  public HeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderModel_ id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HeaderModel_ id(@NonNull CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public HeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Used unless layout(...) was set to something else.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.header;
  }

  @Override
  protected HeaderViewHolder createNewHolder() {
    return new HeaderViewHolder();
  }

  @Override
  public HeaderModel_ reset() {
    // Fields added here are cleared before the base reset, so the model returns to a fresh state
    // for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.header = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof HeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    HeaderModel_ that = (HeaderModel_) o;

    // Listeners count only by presence: replacing one non-null listener with another keeps the
    // models equal and causes no rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if (header != null ? !header.equals(that.header) : that.header != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by hashing 1 or 0 per listener presence, so models that compare equal also
    // hash equally.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (header != null ? header.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The header text comes first, followed by the base model's description.
    return "HeaderModel_{" +
        "header=" + header +
        "}" + super.toString();
  }
}
