/*
 * Epoxy model for one ordinary tap row in the tap_list_item layout. bind shows the tap in TapView,
 * sets the new badge from isNew and wires card clicks. unbind resets the view, hides the badge and
 * drops the listener, so a recycled card keeps no listener from the old tap.
 */
package com.landano.ui.taps.models;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.landano.R;
import com.landano.data.api.taps.Tap;
import com.landano.ui.taps.BaseEpoxyHolder;
import com.landano.ui.taps.TapView;

import rx.functions.Action2;

@EpoxyModelClass(layout = R.layout.tap_list_item)
public abstract class TapModel extends EpoxyModelWithHolder<TapModel.TapViewHolder> {
    @EpoxyAttribute public Tap tap;
    @EpoxyAttribute boolean isNew;
    @EpoxyAttribute Action2<Tap, TapViewHolder> clicks;

    @Override
    public void bind(TapViewHolder holder) {
        holder.tapView.bindTap(tap);
        holder.newBadge.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // Unlike the loyalty model, the click callback also receives the holder, whose public
        // tapView and newBadge it can then reach.
        holder.card.setOnClickListener(v -> clicks.call(tap, holder));
    }

    @Override
    public void unbind(TapViewHolder holder) {
        holder.tapView.reset();
        holder.newBadge.setVisibility(View.GONE);
        holder.card.setOnClickListener(null);
    }

    public static class TapViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.card) CardView card;
        @BindView(R.id.tap_view) public  TapView tapView;
        @BindView(R.id.new_badge) public ImageView newBadge;
    }
}
