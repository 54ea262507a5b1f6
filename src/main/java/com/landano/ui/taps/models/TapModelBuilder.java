/*
 * Chainable setters for an ordinary tap model, each returning the builder. It differs from the
 * loyalty builder only in the model type and in a clicks callback that also receives the view
 * holder.
 */
package com.landano.ui.taps.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.landano.data.api.taps.Tap;

import rx.functions.Action2;

/**
 * A Builder interface for the attributes of TapModel.
 * <p>
 * This interface is implemented by {@link TapModel_} which can be
 * instantiated and used like any other model.
 */
public interface TapModelBuilder {
    TapModelBuilder id(long id);

    TapModelBuilder id(long id1, long id2);

    TapModelBuilder id(@NonNull CharSequence key);

    TapModelBuilder id(@NonNull CharSequence key, long id);

    TapModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    /**
     * Any number of numbers is folded into a single long id.
     */
    TapModelBuilder id(@NonNull Number... otherIds);

    TapModelBuilder layout(@LayoutRes int layoutRes);

    TapModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    TapModelBuilder onBind(
            OnModelBoundListener<TapModel_, TapModel.TapViewHolder> listener);

    TapModelBuilder onUnbind(
            OnModelUnboundListener<TapModel_, TapModel.TapViewHolder> listener);

    TapModelBuilder tap(Tap tap);

    TapModelBuilder isNew(boolean isNew);

    /**
     * The callback gets the clicked tap and its holder, as TapModel.bind passes both.
     */
    TapModelBuilder clicks(Action2<Tap, TapModel.TapViewHolder> clicks);
}
