/*
 * Computes loyalty progress figures from a Tap's capping and loyalty data, and picks which taps
 * and shops apply to the loyalty screen. The class keeps no state, so each method works only from
 * its arguments and, in shouldShowLoyalty, the current time. showParticipatingShops passes the tap
 * and click callback to LoyaltyTapShopsBottomSheet and shows the dialog that comes back.
 */
package com.landano.ui.loyalty;

import android.app.Activity;

import com.landano.data.api.taps.Tap;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import rx.Observable;
import rx.functions.Action2;

import landano.api.model.Shop;

public class LoyaltyHelper {

    @Inject
    public LoyaltyHelper() {
    }

    /**
     * Wraps the redemption count into the current cycle: 7 redemptions against a goal of 5 gives
     * 2. A goal of 0 makes the modulo throw ArithmeticException.
     */
    public int calcItemsProgress(Tap tap) {
        return tap.capping().userRedemptionsCount() % tap.loyalty().loyaltyGoal();
    }

    /**
     * Returns the amount progress in hundredths. A total of 25 against a goal of 10 leaves a
     * balance of 15, which the loop cuts to 5, so 500 is returned. A total of 5 gives a negative
     * balance, so 500 comes straight from the total. The loop ends only when the goal is positive.
     */
    public int calcAmountProgress(Tap tap) {
        float userRedemptionsTotalAmount = tap.capping().userRedemptionsAmount();
        float loyaltyGoalAmount = tap.loyalty().loyaltyGoalAmount();
        float balance = userRedemptionsTotalAmount - loyaltyGoalAmount;

        if (balance < 0) {
            return (int) (100 * userRedemptionsTotalAmount);
        }

        while (balance > loyaltyGoalAmount) {
            balance -= loyaltyGoalAmount;
        }
        return (int) (100 * balance);
    }

    public List<Tap> filterLoyaltyTaps(List<Tap> taps) {
        return Observable.from(taps)
                .filter(tap -> tap.type().equals(Tap.TYPE_LOYALTY))
                .toList().toBlocking().firstOrDefault(null);
    }

    public Tap getGivenShopTapIfExists(Shop shop, List<Tap> tapList) {
        if (tapList == null || shop == null) return null;

        return Observable.from(tapList)
                .filter(tap -> tap.shopIds().contains(shop.id()))
                .toBlocking().firstOrDefault(null);
    }

    /**
     * A tap qualifies if it is still running, or if it has expired but is eligible for a reward,
     * and only when it lists at least one shop.
     */
    public boolean shouldShowLoyalty(Tap tap) {
        boolean hasCurrentLoyaltyGoal = tap != null
                && tap.capping() != null
                && tap.loyalty() != null
                && !tap.isExpired(ZonedDateTime.now());

        boolean hasPastLoyaltyGoal = tap != null
                && tap.capping() != null
                && tap.loyalty() != null
                && tap.isExpired(ZonedDateTime.now());

        if (hasPastLoyaltyGoal) {
            hasPastLoyaltyGoal = tap.loyalty().eligibleForReward();
        }
        boolean hasShops = tap != null
                && tap.shops() != null
                && tap.shops().size() > 0;

        return (hasCurrentLoyaltyGoal || hasPastLoyaltyGoal) && hasShops;
    }

    public void showParticipatingShops(Tap loyaltyTap, Activity activity, Action2<Shop, Tap> onLandanoItemClick) {

        LoyaltyTapShopsBottomSheet
                .withBottomSheet(activity, loyaltyTap, onLandanoItemClick)
                .show();
    }

    public boolean moreThenOneShop(Tap tap) {
        return tap.shops().size() > 1;
    }
}
