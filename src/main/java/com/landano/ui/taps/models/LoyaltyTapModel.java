/*
 * Epoxy model for one loyalty tap card in the tap_loyalty_list_item layout. bind pushes the tap
 * into LoyaltyTapView, shows the new badge only when isNew is set, and routes card clicks to
 * clicks with this tap. unbind reverses each step, so a recycled holder keeps no state or listener
 * from the previous model.
 */
package com.landano.ui.taps.models;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.landano.R;
import com.landano.data.api.taps.Tap;
import com.landano.ui.taps.BaseEpoxyHolder;
import com.landano.ui.taps.LoyaltyTapView;

import rx.functions.Action1;

@EpoxyModelClass(layout = R.layout.tap_loyalty_list_item)
public abstract class LoyaltyTapModel extends EpoxyModelWithHolder<LoyaltyTapModel.TapViewHolder> {
    @EpoxyAttribute Tap tap;
    @EpoxyAttribute boolean isNew;
    @EpoxyAttribute Action1<Tap> clicks;

    @Override
    public void bind(TapViewHolder holder) {
        holder.loyaltyTapView.bindTap(tap);
        holder.newBadge.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // clicks must be set before a click happens, because the lambda reads the field only at
        // click time.
        holder.card.setOnClickListener(v -> clicks.call(tap));
    }

    @Override
    public void unbind(TapViewHolder holder) {
        holder.loyaltyTapView.reset();
        holder.newBadge.setVisibility(View.GONE);
        holder.card.setOnClickListener(null);
    }

    public static class TapViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.loyalty_tap_view) LoyaltyTapView loyaltyTapView;
        @BindView(R.id.card) CardView card;
        @BindView(R.id.loyalty_new_badge) TextView newBadge;
    }
}
