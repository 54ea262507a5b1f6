/*
 * Builds the section header row shown between groups of taps in an Epoxy list, holding one string
 * resource id. A controller sets the id and the other options through chained setters, then calls
 * addTo. From then on, Epoxy binds it into a SectionHeaderHolder inflated from tap_list_section.
 * handlePreBind and handlePostBind check that nothing changed after adding, and the optional bound
 * and unbound listeners run around binding. equals and hashCode, based on the resource id and on
 * whether listeners are present, let Epoxy tell when the header must be rebound.
 */
package com.landano.ui.taps.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.landano.R;

public class TapsSectionHeaderModel_ extends TapsSectionHeaderModel implements GeneratedModel<TapsSectionHeaderModel.SectionHeaderHolder>, TapsSectionHeaderModelBuilder {
  /**
   * Optional callback after each bind; only its presence counts in equals and hashCode.
   */
  private OnModelBoundListener<TapsSectionHeaderModel_, TapsSectionHeaderModel.SectionHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TapsSectionHeaderModel_, TapsSectionHeaderModel.SectionHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registration comes first, then the debug validation records the state that the bind checks
    // compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TapsSectionHeaderModel.SectionHeaderHolder object, final int position) {
    // Throws through Epoxy's check if sectionHeader or a listener changed between addTo and this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TapsSectionHeaderModel.SectionHeaderHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so changes made inside the listener are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TapsSectionHeaderModel_ onBind(
      OnModelBoundListener<TapsSectionHeaderModel_, TapsSectionHeaderModel.SectionHeaderHolder> listener) {
    // onMutation precedes the assignment so the mutation check runs before the model changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TapsSectionHeaderModel.SectionHeaderHolder object) {
    // Base unbind first, then the listener, matching the order used for binding.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TapsSectionHeaderModel_ onUnbind(
      OnModelUnboundListener<TapsSectionHeaderModel_, TapsSectionHeaderModel.SectionHeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TapsSectionHeaderModel_ sectionHeader(@StringRes int sectionHeader) {
    onMutation();
    // The int is stored as given; 0 is also the value reset restores.
    this.sectionHeader = sectionHeader;
    return this;
  }

  @StringRes
  public int sectionHeader() {
    return this.sectionHeader;
  }

  /**
   * The id, layout, span, show and hide overrides only delegate and return this typed as
   * TapsSectionHeaderModel_ for chaining.
   */
  @Override
  public TapsSectionHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TapsSectionHeaderModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TapsSectionHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TapsSectionHeaderModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TapsSectionHeaderModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TapsSectionHeaderModel_ id(@NonNull CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TapsSectionHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TapsSectionHeaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TapsSectionHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TapsSectionHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TapsSectionHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TapsSectionHeaderModel.SectionHeaderHolder createNewHolder() {
    // Gives Epoxy a fresh holder whenever it needs one.
    return new SectionHeaderHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Default layout when layout(...) was not called.
    return R.layout.tap_list_section;
  }

  @Override
  public TapsSectionHeaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // Clears listeners and the resource id before the base reset, so a recycled model carries
    // nothing over.
    sectionHeader = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TapsSectionHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TapsSectionHeaderModel_ that = (TapsSectionHeaderModel_) o;
    // Listeners are compared by null-ness only, so a new listener instance alone does not make the
    // models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two headers with the same string resource id are equal here even if that resource's text
    // differs.
    if (sectionHeader != that.sectionHeader) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Worked example: with a super hash of 7, no listeners and sectionHeader 5, this gives 7 then
    // 217 then 6727 then 208537 plus 5, so 208542.
    result = 31 * result + sectionHeader;
    return result;
  }

  @Override
  public String toString() {
    // Shows only sectionHeader from this class; the listeners are omitted.
    return "TapsSectionHeaderModel_{"
        + "sectionHeader=" + sectionHeader
        + "}" + super.toString();
  }
}
