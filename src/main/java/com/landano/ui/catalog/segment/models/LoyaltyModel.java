package com.landano.ui.catalog.segment.models;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.landano.R;
import com.landano.data.api.taps.Tap;
import com.landano.ui.loyalty.LoyaltyHelper;
import com.landano.ui.taps.BaseEpoxyHolder;
import com.landano.ui.widgets.ProgressLayout;

import rx.subjects.PublishSubject;

import landano.api.model.ServiceType;

/**
 * The loyalty row above a shop's menu: the perk's description and either the reward-ready state
 * or the progress toward it. When the perk covers several shops, a button lists them; its clicks
 * go out on loyaltyClicks.
 */
@EpoxyModelClass(layout = R.layout.catalog_loyalty)
public abstract class LoyaltyModel extends EpoxyModelWithHolder<LoyaltyModel.LoyaltyHolder> {

    @EpoxyAttribute
    Tap tap;

    @EpoxyAttribute
    ServiceType serviceType;

    @EpoxyAttribute
    LoyaltyHelper loyaltyHelper;

    @EpoxyAttribute
    PublishSubject<Tap> loyaltyClicks;

    @Override
    public void bind(@NonNull LoyaltyHolder holder) {
        super.bind(holder);
        holder.loyaltyProgress.setProgressColor(holder.green);
        holder.description.setText(tap.ux().displayDescription(holder.description.getContext()));
        bindShopsButton(holder);

        if (tap.loyalty().eligibleForReward()) {
            bindRedeemReward(holder);
        } else {
            bindProgress(holder);
        }
    }

    private void bindShopsButton(LoyaltyHolder holder) {
        if (loyaltyHelper.moreThenOneShop(tap)) {
            holder.showShopsButton.setVisibility(View.VISIBLE);
            // Any service type other than DELIVERY gets the pickup colour.
            holder.showShopsButton.setTextColor(serviceType == ServiceType.DELIVERY ? holder.delivery : holder.pickup);
            holder.showShopsButton.setOnClickListener(v -> loyaltyClicks.onNext(tap));
        } else {
            holder.showShopsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only the "redemptions" type counts items toward a goal; other types show just the counter
     * area and the icon.
     */
    private void bindProgress(LoyaltyHolder holder) {
        holder.usedLoyalty.setVisibility(View.VISIBLE);
        holder.loyaltyIcon.setImageResource(R.drawable.gift_green_27);
        if (!"redemptions".equals(tap.loyalty().type())) {
            return;
        }

        // For a goal of 10 with 3 items counted: "7 more to go", "3/10" and the bar at 0.3.
        final int goal = tap.loyalty().loyaltyGoal();
        final int count = loyaltyHelper.calcItemsProgress(tap);
        holder.amountLeft.setText((goal - count) + " " + holder.amountLeft.getContext().getString(R.string.more_to_go));
        holder.usedLoyalty.setText(count + "/" + goal);
        holder.loyaltyProgress.moveTo((float) count / goal);
    }

    private void bindRedeemReward(LoyaltyHolder holder) {
        holder.usedLoyalty.setVisibility(View.GONE);
        holder.amountLeft.setText(R.string.this_perk_apply_at_checkout);
        holder.amountLeft.setTextColor(holder.green);
        holder.loyaltyProgress.setCompletedProgress();
        holder.loyaltyIcon.setImageResource(R.drawable.gift_white_27);
    }

    /**
     * Undoes what bind may change, so a reused row starts from the layout's state.
     */
    @Override
    public void unbind(@NonNull LoyaltyHolder holder) {
        super.unbind(holder);
        holder.showShopsButton.setOnClickListener(null);
        holder.amountLeft.setText(null);
        holder.amountLeft.setTextColor(ContextCompat.getColor(holder.amountLeft.getContext(), R.color.dark_gray));
        holder.usedLoyalty.setText(null);
        holder.loyaltyProgress.moveTo(0);
    }

    @Override
    public int getSpanSize(int totalSpanSize, int position, int itemCount) {
        return totalSpanSize;
    }

    public static class LoyaltyHolder extends BaseEpoxyHolder {
        @BindView(R.id.loyalty_description) TextView description;
        @BindView(R.id.loyalty_left_amount) TextView amountLeft;
        @BindView(R.id.used_loyalty_progress) TextView usedLoyalty;
        @BindView(R.id.loyalty_progress) ProgressLayout loyaltyProgress;
        @BindView(R.id.loyalty_icon) ImageView loyaltyIcon;
        @BindView(R.id.loyalty_show_shops) TextView showShopsButton;

        @BindColor(R.color.loyalty_green) int green;
        @BindColor(R.color.primary_delivery) int delivery;
        @BindColor(R.color.order_status_pickup) int pickup;
    }
}
