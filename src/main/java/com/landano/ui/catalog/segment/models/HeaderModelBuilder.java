/*
 * Chainable setup contract for the header row's Epoxy model, with every method returning the
 * builder. The id overloads give the model its identity from numbers or strings. layout and
 * spanSizeOverride change how the row is presented, onBind and onUnbind attach callbacks to the
 * HeaderViewHolder lifecycle, and header sets the displayed text.
 */
package com.landano.ui.catalog.segment.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface HeaderModelBuilder {

  HeaderModelBuilder id(long id);

  HeaderModelBuilder id(long id1,
                        long id2);

  HeaderModelBuilder id(@NonNull
                        CharSequence key);

  HeaderModelBuilder id(@NonNull
                        CharSequence key,
                        long id);

  HeaderModelBuilder id(@NonNull
                        CharSequence key,
                        @NonNull
                        CharSequence... otherKeys);

  HeaderModelBuilder id(@NonNull
      Number... ids);

  HeaderModelBuilder layout(@LayoutRes
                            int layoutRes);

  HeaderModelBuilder onBind(OnModelBoundListener<HeaderModel_, HeaderModel.HeaderViewHolder> listener);

  HeaderModelBuilder onUnbind(OnModelUnboundListener<HeaderModel_, HeaderModel.HeaderViewHolder> listener);

  HeaderModelBuilder spanSizeOverride(@Nullable
                                      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Only the header text is exposed here; the other setters are common to Epoxy models.
   */
  HeaderModelBuilder header(String header);
}
