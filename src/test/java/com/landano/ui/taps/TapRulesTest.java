/*
 * Checks the rules behind the deals tab under Robolectric: the countdown text of TapUtils, the
 * period text of PrettyTapPeriodMaker, when a deal is expired or ongoing given its capping, and
 * when LoyaltyHelper shows a loyalty deal. Deals come from tap(), which builds a live pickup deal
 * around middle, while capping() and loyalty() fill in the parts each case varies. The fixed clock
 * now is used where the code under test takes the time as an argument; the loyalty test moves
 * middle to the real clock instead.
 */
package com.landano.ui.taps;

import android.content.Context;

import com.landano.data.api.taps.Tap;
import com.landano.data.api.taps.TapCapping;
import com.landano.data.api.taps.TapLoyalty;
import com.landano.data.api.taps.TapUX;
import com.landano.ui.loyalty.LoyaltyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

import java.util.Collections;

import landano.api.model.Shop;
import landano.api.model.ServiceType;
import standin.StandinApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the deals tab rests on: time left, the deal's period, capping and loyalty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class TapRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /** A Monday morning. */
    private final ZonedDateTime now = ZonedDateTime.of(2024, 3, 4, 10, 0, 0, 0, ZoneOffset.UTC);
    /** The middle of the deals' windows. */
    private ZonedDateTime middle = now;

    @Test
    public void timeLeftShowsAClockUnderADayAndDaysAbove() {
        // 3725 s is 1 h 2 min 5 s, shown as a zero-padded clock; 86399 s is the last second under
        // a day.
        assertEquals("Ends in 01:02:05", TapUtils.timeLeftText(context, 3725));
        assertEquals("Ends in 23:59:59", TapUtils.timeLeftText(context, 86399));
        // 90000 s is a day and an hour; above a day only whole days show, so the hour is dropped,
        // and 3 days plus 5 s reads as 3 days.
        assertEquals("Ends in 1 day", TapUtils.timeLeftText(context, 90000));
        assertEquals("Ends in 3 days", TapUtils.timeLeftText(context, 3 * 86400 + 5));
    }

    @Test
    public void periodNamesItsDaysRelativeToNow() {
        PrettyTapPeriodMaker maker = new PrettyTapPeriodMaker(context);

        // now is Monday 4 March, so day 4 reads Today; noon is written 12:00 PM.
        assertEquals("Today 9:00 AM – 5:30 PM", maker.formattedDuration(now, at(4, 9, 0), at(4, 17, 30)));
        assertEquals("Today 12:00 PM – 12:30 PM", maker.formattedDuration(now, at(4, 12, 0), at(4, 12, 30)));
        // 5 March is Tuesday and reads Tomorrow; 7 March, three days ahead in the same week, reads
        // by its weekday.
        assertEquals("Tomorrow 8:00 AM – Thursday 8:00 PM",
                maker.formattedDuration(now, at(5, 8, 0), at(7, 20, 0)));
        // 13 March, nine days ahead, is the Wednesday of the following week, so it reads Next
        // Wednesday.
        assertEquals("Today 10:00 AM – Next Wednesday 11:00 AM",
                maker.formattedDuration(now, at(4, 10, 0), at(13, 11, 0)));
        // 24 March, 20 days ahead, falls back to month and day.
        assertEquals("Today 10:00 AM – March 24 11:00 AM",
                maker.formattedDuration(now, at(4, 10, 0), at(24, 11, 0)));
    }

    @Test
    public void aUsedUpCapEndsOnlyDiscountAndLoyaltyDeals() {
        // Limited with no taps left: maxRedemptions 10 and availableTaps 0, as capping() builds
        // it.
        TapCapping usedUp = capping(true, 0);

        // Both deal types count as expired even though now lies inside their window.
        assertTrue(tap(Tap.TYPE_DISCOUNT, usedUp, null, false).isExpired(now));
        assertFalse(tap(Tap.TYPE_DISCOUNT, usedUp, null, false).isOnGoing(now));
        assertTrue(tap(Tap.TYPE_LOYALTY, usedUp, null, false).isExpired(now));
        // A link deal, an unlimited cap and one with taps left run until their end.
        assertTrue(tap(Tap.TYPE_LINK, usedUp, null, false).isOnGoing(now));
        // An unlimited cap (isLimited false, maxRedemptions 0) stays ongoing with 0 available; a
        // limited cap with 3 left stays ongoing too.
        assertTrue(tap(Tap.TYPE_DISCOUNT, capping(false, 0), null, false).isOnGoing(now));
        assertTrue(tap(Tap.TYPE_DISCOUNT, capping(true, 3), null, false).isOnGoing(now));
        // With no capping the window alone decides: it ends a day after middle, which equals now
        // here, so three days later the deal is expired.
        assertTrue(tap(Tap.TYPE_DISCOUNT, null, null, false).isExpired(now.plusDays(3)));
    }

    @Test
    public void loyaltyShowsWhileRunningOrWhileItsRewardIsClaimable() {
        LoyaltyHelper helper = new LoyaltyHelper();
        // The helper asks the clock.
        middle = ZonedDateTime.now();

        // Shown while it runs, at a shop.
        assertTrue(helper.shouldShowLoyalty(tap(Tap.TYPE_LOYALTY, capping(false, 1), loyalty(false), true)));
        // The same running deal with no shop is not shown.
        assertFalse(helper.shouldShowLoyalty(tap(Tap.TYPE_LOYALTY, capping(false, 1), loyalty(false), false)));
        // With no capping the deal is not shown, even though it runs.
        assertFalse(helper.shouldShowLoyalty(tap(Tap.TYPE_LOYALTY, null, loyalty(false), true)));
        // Used up: only while its reward can still be claimed.
        assertTrue(helper.shouldShowLoyalty(tap(Tap.TYPE_LOYALTY, capping(true, 0), loyalty(true), true)));
        // Used up, only eligibleForReward decides: true shows it, false hides it.
        assertFalse(helper.shouldShowLoyalty(tap(Tap.TYPE_LOYALTY, capping(true, 0), loyalty(false), true)));
        assertFalse(helper.shouldShowLoyalty(null));
    }

    /**
     * Same year and UTC as now, so only the day, hour and minute vary.
     */
    private ZonedDateTime at(int dayOfMarch, int hour, int minute) {
        return ZonedDateTime.of(2024, 3, dayOfMarch, hour, minute, 0, 0, ZoneOffset.UTC);
    }

    /**
     * limited picks maxRedemptions 10 or 0; available fills both the deal's and the user's
     * remaining count, and every count used so far is 0.
     */
    private static TapCapping capping(boolean limited, int available) {
        return TapCapping.builder().redemptionsCount(0).maxRedemptions(limited ? 10 : 0)
                .availableTaps(available).isLimited(limited).minRedemptions(0).userRedemptionsCount(0)
                .userAvailableRedemptions(available).userRedemptionsAmount(0f).build();
    }

    /**
     * A redemptions loyalty with a goal of 5, where only eligibleForReward varies between tests.
     */
    private static TapLoyalty loyalty(boolean eligibleForReward) {
        return TapLoyalty.builder().eligibleForReward(eligibleForReward).loyaltyGoalAmount(0f).loyaltyGoal(5)
                .type(TapLoyalty.TYPE_REDEMPTIONS).minimumAmount(5f).build();
    }

    /** A deal running from a day before middle to a day after; atAShop gives it one shop (only counted here). */
    private Tap tap(String type, TapCapping capping, TapLoyalty loyalty, boolean atAShop) {
        // The id and internal name both come from the type, for example "tap-" + Tap.TYPE_LINK.
        // Each deal targets shop id 1 on the taps screen with every UX display flag on.
        return Tap.builder().id("tap-" + type).internalName(type).type(type).state("live")
                .serviceTypes(Collections.singletonList(ServiceType.PICKUP))
                .shopIds(Collections.singletonList(1L))
                .shops(atAShop ? Collections.singletonList((Shop) null) : Collections.<Shop>emptyList())
                .startTime(middle.minusDays(1)).endTime(middle.plusDays(1))
                .ux(TapUX.builder().screens(Collections.singletonList(Tap.TAPS_SCREEN))
                        .tags(Collections.emptyList()).showCapUsage(true).showTimeLimit(true)
                        .showShopNames(true).build())
                .capping(capping).loyalty(loyalty).build();
    }
}
