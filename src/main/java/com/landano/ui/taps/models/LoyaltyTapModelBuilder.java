/*
 * Chainable setters for a loyalty tap model: Epoxy identity and layout options, bind and unbind
 * listeners, and the three attributes the model renders. Each method returns the builder, so calls
 * can be chained as TapsController does.
 */
package com.landano.ui.taps.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.landano.data.api.taps.Tap;

import rx.functions.Action1;

/**
 * A Builder interface for the attributes of LoyaltyTapModel.
 * <p>
 * This interface is implemented by {@link LoyaltyTapModel_} which can be
 * instantiated and used like any other model.
 */
public interface LoyaltyTapModelBuilder {
    LoyaltyTapModelBuilder id(long id);

    /**
     * Two longs are combined into one model id, for keys made of two numbers.
     */
    LoyaltyTapModelBuilder id(long id1, long id2);

    /**
     * Epoxy turns a string key into a long id, which lets string ids such as tap ids serve as row
     * identity.
     */
    LoyaltyTapModelBuilder id(@NonNull CharSequence key);

    LoyaltyTapModelBuilder id(@NonNull CharSequence key, long id);

    LoyaltyTapModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    LoyaltyTapModelBuilder id(@NonNull Number... otherIds);

    LoyaltyTapModelBuilder layout(@LayoutRes int layoutRes);

    LoyaltyTapModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    LoyaltyTapModelBuilder onBind(
            OnModelBoundListener<LoyaltyTapModel_, LoyaltyTapModel.TapViewHolder> listener);

    LoyaltyTapModelBuilder onUnbind(
            OnModelUnboundListener<LoyaltyTapModel_, LoyaltyTapModel.TapViewHolder> listener);

    LoyaltyTapModelBuilder tap(Tap tap);

    LoyaltyTapModelBuilder isNew(boolean isNew);

    LoyaltyTapModelBuilder clicks(Action1<Tap> clicks);
}
