/*
 * Fills one loyalty-perk row of a RecyclerView from a Tap. The constructor inflates the row and
 * binds its views and colors, and bind() then sets the parts every state shares: the description,
 * a visible green progress bar, and a shops button tinted by service type. After that it picks one
 * of two states. The reward-ready state shows the checkout message and a full bar. The in-progress
 * state shows counts and a partial bar, using LoyaltyHelper for the numbers.
 */
package com.landano.ui.catalog.segment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.data.api.taps.Tap;
import com.landano.ui.loyalty.LoyaltyHelper;
import com.landano.ui.widgets.ProgressLayout;

import landano.api.model.ServiceType;

public class LoyaltyViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.loyalty_description) TextView description;
  @BindView(R.id.loyalty_left_amount) TextView amountLeft;
  @BindView(R.id.used_loyalty_progress) TextView usedLoyalty;
  @BindView(R.id.loyalty_progress) ProgressLayout loyaltyProgress;
  @BindView(R.id.loyalty_icon) ImageView loyaltyIcon;
  @BindView(R.id.loyalty_show_shops) TextView showShopsButton;

  @BindColor(R.color.loyalty_green) int green;
  @BindColor(R.color.primary_delivery) int delivery;
  @BindColor(R.color.order_status_pickup) int pickup;

  /**
   * The layout is inflated with attachToRoot false because RecyclerView attaches item views
   * itself; ButterKnife.bind must follow super() so that itemView exists.
   */
  public LoyaltyViewHolder(ViewGroup view) {
    super(LayoutInflater.from(view.getContext())
        .inflate(R.layout.catalog_loyalty, view, false));

    ButterKnife.bind(this, itemView);
  }

  /**
   * Shared data is bound first in every case, so both branches only touch the views that differ
   * between reward-ready and in-progress rows.
   */
  public void bind(Tap tap, LoyaltyHelper loyaltyHelper, ServiceType serviceType) {
    bindSharedData(tap, serviceType);

    // if user is at reward tier
    if (tap.loyalty() != null && tap.loyalty().eligibleForReward()) {
      bindRedeemReward();
    } else { // user is in middle of a tier
      bindTextAndProgress(tap, loyaltyHelper);
    }
  }

  private void bindSharedData(Tap tap, ServiceType serviceType) {
    loyaltyProgress.setProgressColor(green);
    loyaltyProgress.setVisibility(View.VISIBLE);

    description.setText(tap.ux().displayDescription(description.getContext()));

    if (moreThanOneShop(tap)) {
      showShopsButton.setVisibility(View.VISIBLE);
      // DELIVERY gets the delivery color; every other service type, null included, gets the pickup
      // color.
      showShopsButton.setTextColor(serviceType == ServiceType.DELIVERY ? delivery : pickup);
    } else {
      showShopsButton.setVisibility(View.GONE);
    }
  }

  private boolean moreThanOneShop(Tap tap) {
    // Exactly one shop, or none, hides the button.
    return tap.shops().size() > 1;
  }

  private void bindTextAndProgress(Tap tap, LoyaltyHelper loyaltyHelper) {
    String loyaltyType = tap.loyalty().type();

    usedLoyalty.setVisibility(View.VISIBLE);
    loyaltyIcon.setImageResource(R.drawable.gift_green_27);

    // Counts and the bar are filled only for the type "redemptions"; the type must be non-null,
    // since equals is called on it.
    if (loyaltyType.equals("redemptions")) {
      bindRedemptionsData(tap, loyaltyHelper);
    }
  }

  /**
   * The helper's amount progress is treated as hundredths of the goal unit: goal 10.0 with
   * progress 250 gives left = (1000 - 250) / 100 = 7.5.
   */
  private void bindAmountData(Tap tap, LoyaltyHelper loyaltyHelper) {
    float goal = tap.loyalty().loyaltyGoalAmount();
    float left = (goal * 100 - loyaltyHelper.calcAmountProgress(tap)) / 100;
    amountLeft.setText(left + " " + amountLeft.getContext().getString(R.string.more_to_go));
    usedLoyalty.setText(loyaltyHelper.calcAmountProgress(tap) / 100 + "/" + goal);

    bindProgress(tap, left, goal);
  }

  private void bindRedemptionsData(Tap tap, LoyaltyHelper loyaltyHelper) {
    int goal = tap.loyalty().loyaltyGoal();
    // Example: goal 5 with 3 items counted gives left 2, "2 more to go" style text and "3/5".
    int left = goal - loyaltyHelper.calcItemsProgress(tap);
    amountLeft.setText(left + " " + amountLeft.getContext().getString(R.string.more_to_go));
    usedLoyalty.setText(loyaltyHelper.calcItemsProgress(tap) + "/" + goal);

    bindProgress(tap, left, goal);
  }

  /**
   * The filled fraction is (goal - left) / goal; goal 5, left 2 gives 0.6. When the fraction
   * reaches 1 or more, the bar moves to 0 only if the user has never redeemed, and otherwise stays
   * where it was. A goal of 0 yields NaN or infinity, which skips the first branch.
   */
  private void bindProgress(Tap tap, float left, float goal) {
    float difference = goal - left;
    float progress = difference / goal;
    if (progress < 1) {
      loyaltyProgress.moveTo(progress);
    } else if (tap.capping().userRedemptionsCount() == 0) {
      loyaltyProgress.moveTo(0);
    }
  }

  /**
   * Hides the count, turns the message green, fills the bar and swaps in the white gift icon.
   */
  private void bindRedeemReward() {
    usedLoyalty.setVisibility(View.GONE);
    amountLeft.setText(R.string.this_perk_apply_at_checkout);
    amountLeft.setTextColor(ContextCompat.getColor(amountLeft.getContext(), R.color.loyalty_green));
    loyaltyProgress.setCompletedProgress();
    loyaltyIcon.setImageResource(R.drawable.gift_white_27);
  }
}
