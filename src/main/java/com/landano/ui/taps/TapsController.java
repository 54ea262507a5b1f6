/*
 * Turns a list of taps plus the ids of taps already seen into the rows of the tap list screen.
 * Each setData call runs buildModels, which sorts each tap into a rewards, live, upcoming or
 * expired bucket against one timestamp. It then adds the buckets in that fixed order, each behind
 * its own header. Loyalty taps go into a horizontal carousel, while other taps become single rows
 * whose clicks go to the injected callbacks.
 */
package com.landano.ui.taps;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.landano.R;
import com.landano.data.api.taps.Tap;
import com.landano.ui.loyalty.LoyaltyHelper;
import com.landano.ui.taps.models.LoyaltyTapModel;
import com.landano.ui.taps.models.LoyaltyTapModel_;
import com.landano.ui.taps.models.TapModel;
import com.landano.ui.taps.models.TapModel_;
import com.landano.ui.taps.models.TapsSectionHeaderModel;
import com.landano.ui.taps.models.TapsSectionHeaderModel_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

public class TapsController extends Typed2EpoxyController<List<Tap>, List<String>> {

    /**
     * Header models are built once and reused on every build; ids 1 to 4 keep the four headers
     * distinct from each other.
     */
    private final TapsSectionHeaderModel rewards =
            new TapsSectionHeaderModel_().id(1).sectionHeader(R.string.shop_rewards);
    private final TapsSectionHeaderModel live =
            new TapsSectionHeaderModel_().id(2).sectionHeader(R.string.tap_list_section_title_live);
    private final TapsSectionHeaderModel upcoming =
            new TapsSectionHeaderModel_().id(3).sectionHeader(R.string.tap_list_section_title_upcoming);
    private final TapsSectionHeaderModel expired =
            new TapsSectionHeaderModel_().id(4).sectionHeader(R.string.tap_list_section_title_expired);

    private final TapsAdapterCallbacks callbacks;
    private final LoyaltyHelper loyaltyHelper;

    @Inject
    public TapsController(TapsAdapterCallbacks callbacks, LoyaltyHelper loyaltyHelper) {
        this.callbacks = callbacks;
        this.loyaltyHelper = loyaltyHelper;
    }

    @Override
    protected void buildModels(List<Tap> taps, List<String> seenTapIds) {
        final ArrayList<TapModel> liveTaps = new ArrayList<>();
        final ArrayList<TapModel> upcomingTaps = new ArrayList<>();
        final ArrayList<TapModel> expiredTaps = new ArrayList<>();
        final ArrayList<LoyaltyTapModel> rewardTaps = new ArrayList<>();
        // ZonedDateTime.now() is read once, so every tap in a build is compared against the same
        // instant.
        filterTaps(taps, seenTapIds, liveTaps, upcomingTaps, expiredTaps, rewardTaps, ZonedDateTime.now());

        appendCarousel(rewards, rewardTaps);
        appendSection(live, liveTaps);
        appendSection(upcoming, upcomingTaps);
        appendSection(expired, expiredTaps);
    }

    @Override
    public void setData(List<Tap> taps, List<String> sortedSeenTapIds) {
        super.setData(taps, sortedSeenTapIds);
    }

    private void appendSection(TapsSectionHeaderModel header, List<TapModel> models) {
        if (models.isEmpty()) return;

        add(header);
        add(models);
    }

    private void appendCarousel(TapsSectionHeaderModel header, List<LoyaltyTapModel> models) {
        if (models.isEmpty()) return;

        // The rewards header is added on its own, above the single carousel row that holds all the
        // loyalty models.
        header.id(header.id()).addTo(this);

        // The fixed id "carousel" lets Epoxy match this row across rebuilds.
        new CarouselModel_()
                .id("carousel")
                .models(models)
                .addTo(this);
    }

    private void filterTaps(List<Tap> taps,
                            List<String> seenTapIds,
                            List<TapModel> liveTaps,
                            List<TapModel> upcomingTaps,
                            List<TapModel> expiredTaps,
                            List<LoyaltyTapModel> rewardTaps,
                            ZonedDateTime now) {
        for (Tap tap : taps) {
            // Loyalty taps never reach the time buckets. They join the carousel when loyaltyHelper
            // allows it and are otherwise dropped, and continue skips the rest of the loop either
            // way. tap.type() must be non-null, since equals is called on it.
            if (tap.type().equals(Tap.TYPE_LOYALTY)) {
                if (loyaltyHelper.shouldShowLoyalty(tap)) {
                    rewardTaps.add(
                            new LoyaltyTapModel_()
                                    .id(tap.id())
                                    .tap(tap)
                                    .isNew(!seenTapIds.contains(tap.id()))
                                    .clicks(callbacks::handleLoyaltyClick)

                    );
                }
                continue;
            }

            // isNew is true when the tap id is absent from seenTapIds. List.contains scans the
            // list, so the cost grows with both list sizes.
            TapModel tapModel = new TapModel_()
                    .id(tap.id())
                    .tap(tap)
                    .isNew(!seenTapIds.contains(tap.id()))
                    .clicks(callbacks::handleClick);

            // Start is checked before end, so a tap that starts later and also ended earlier
            // counts as upcoming. Boundaries fall into live: with now at 12:00, a start of 12:00
            // is not after now and an end of 12:00 is not before now, so the tap is live.
            if (tap.startTime().isAfter(now)) {
                upcomingTaps.add(tapModel);
            } else if (tap.endTime().isBefore(now)) {
                expiredTaps.add(tapModel);
            } else {
                liveTaps.add(tapModel);
            }
        }
    }
}
