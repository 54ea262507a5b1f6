/*
 * Declares the chained setters a controller uses to configure a taps section header row: id
 * overloads, layout, span size, bind and unbind listeners, and the header's string resource. Each
 * returns the builder so calls chain, and TapsSectionHeaderModel_ implements them with its own
 * type as the return.
 */
package com.landano.ui.taps.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface TapsSectionHeaderModelBuilder {
  TapsSectionHeaderModelBuilder id(long id);

  TapsSectionHeaderModelBuilder id(@NonNull CharSequence key);

  TapsSectionHeaderModelBuilder id(@NonNull Number... ids);

  TapsSectionHeaderModelBuilder id(long id1, long id2);

  TapsSectionHeaderModelBuilder id(@NonNull CharSequence key, long id);

  TapsSectionHeaderModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

  TapsSectionHeaderModelBuilder layout(@LayoutRes int layoutRes);

  TapsSectionHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener types name the concrete model and SectionHeaderHolder, so callbacks receive typed
   * arguments.
   */
  TapsSectionHeaderModelBuilder onBind(
      OnModelBoundListener<TapsSectionHeaderModel_, TapsSectionHeaderModel.SectionHeaderHolder> onModelBoundListener);

  TapsSectionHeaderModelBuilder onUnbind(
      OnModelUnboundListener<TapsSectionHeaderModel_, TapsSectionHeaderModel.SectionHeaderHolder> onModelUnboundListener);

  /**
   * Takes a string resource id, not text.
   */
  TapsSectionHeaderModelBuilder sectionHeader(@StringRes int sectionHeader);
}
