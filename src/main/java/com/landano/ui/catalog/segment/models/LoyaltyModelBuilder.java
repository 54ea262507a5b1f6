/*
 * Sets the loyalty row's attributes and its identity in the list. The tap, service type, loyalty
 * helper and click subject given here become the LoyaltyModel fields its bind reads.
 */
package com.landano.ui.catalog.segment.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.landano.data.api.taps.Tap;
import com.landano.ui.loyalty.LoyaltyHelper;

import rx.subjects.PublishSubject;

import landano.api.model.ServiceType;

/**
 * Chainable setters for the loyalty row. Every method returns the builder.
 */
public interface LoyaltyModelBuilder {

    /**
     * Runs the listener each time the row is bound to a holder.
     */
    LoyaltyModelBuilder onBind(
            OnModelBoundListener<LoyaltyModel_, LoyaltyModel.LoyaltyHolder> listener);

    /**
     * Runs the listener each time the row is unbound from a holder.
     */
    LoyaltyModelBuilder onUnbind(
            OnModelUnboundListener<LoyaltyModel_, LoyaltyModel.LoyaltyHolder> listener);

    LoyaltyModelBuilder tap(Tap tap);

    LoyaltyModelBuilder serviceType(ServiceType serviceType);

    LoyaltyModelBuilder loyaltyHelper(LoyaltyHelper loyaltyHelper);

    /**
     * Subject that receives the tap when the shops button is clicked; bind wires it up only when
     * the perk covers more than one shop.
     */
    LoyaltyModelBuilder loyaltyClicks(PublishSubject<Tap> loyaltyClicks);

    /**
     * The id keeps the row's identity across updates, so rows with the same id are treated as the
     * same row.
     */
    LoyaltyModelBuilder id(long id);

    LoyaltyModelBuilder id(@NonNull Number... ids);

    LoyaltyModelBuilder id(long id, long id2);

    LoyaltyModelBuilder id(@NonNull CharSequence key);

    LoyaltyModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    LoyaltyModelBuilder id(@NonNull CharSequence key, long id);

    /**
     * Replaces the layout named on LoyaltyModel with another layout resource.
     */
    LoyaltyModelBuilder layout(@LayoutRes int layoutRes);

    LoyaltyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
