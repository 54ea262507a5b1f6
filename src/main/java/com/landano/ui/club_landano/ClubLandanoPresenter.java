/*
 * Loads the stored user's club subscription, pairs it with club data, and renders the first plan
 * in one of three states: no subscription, a subscription that will end, or an active one.
 * onTakeView starts that load and applies any payment method returned in the screen's result
 * intent. The chosen tender is kept in selectedTender, and joining or rejoining refuses to proceed
 * while it is null. The subscribe and cancel API calls return the same subscription and data pair
 * as the initial load, so populateUi renders their results too.
 */
package com.landano.ui.club_landano;

import android.content.Intent;
import android.support.v4.util.Pair;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.data.events.NavigationEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;
import com.landano.ui.payment_methods_list.PaymentMethodsActivity;

import java.util.Collections;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.ClubLandanoData;
import landano.api.model.ClubLandanoPlan;
import landano.api.model.ClubLandanoPlanGui;
import landano.api.model.Tender;
import landano.api.model.UserClubSubscription;
import landano.api.model.UserInfo;
import landano.mvp.Presenter;

/**
 * Drives the Club Landano screen: loads the user's subscription with the club plan and renders one
 * of three states (no subscription, subscription ending, active).
 */
public class ClubLandanoPresenter extends Presenter<ClubLandanoView> {
    public static final String TAG = "ClubLandanoPresenter";

    private final DbHelper dbHelper;
    private final ApiHelper apiHelper;
    private final SchedulerProvider schedulerProvider;
    private final RxBus bus;
    private final TrackingHelper trackingHelper;
    /**
     * Payment method for joining, set only through tenderSelected; it stays null until a tender is
     * supplied by the result intent.
     */
    private Tender selectedTender;

    @Inject
    public ClubLandanoPresenter(DbHelper dbHelper, ApiHelper apiHelper, SchedulerProvider schedulerProvider, RxBus bus,
                                TrackingHelper trackingHelper) {
        this.dbHelper = dbHelper;
        this.apiHelper = apiHelper;
        this.schedulerProvider = schedulerProvider;
        this.bus = bus;
        this.trackingHelper = trackingHelper;
    }

    @Override
    protected void onTakeView(ClubLandanoView view) {
        // fetchClub only starts an asynchronous load, so the tender from the result intent is
        // applied without waiting for the club data.
        trackingHelper.screenClub();
        fetchClub();
        determineSelectedTender();
    }

    private void fetchClub() {
        // The subscription is null for a user without one; populateUiSubscriptionDependant handles
        // that case.
        Observable<Pair<UserClubSubscription, ClubLandanoData>> o = dbHelper.fetchUserInfo().map(UserInfo::clubSubscription)
                .zipWith(clubData(), Pair::create)
                .compose(schedulerProvider.apply());

        // The view is captured once, so progress toggling goes to the view present when loading
        // started, while the error handler reads view() again when it runs.
        ClubLandanoView view = view();
        addSubscription(o.compose(LoadingTransformer.apply(view::toggleProgress))
                .subscribe(this::populateUi, e -> view().showUnexpectedError(true)));
    }

    private Observable<ClubLandanoData> clubData() {
        // A plan supplied by the view is wrapped as single-plan data, which skips the API call;
        // for example, a plan with id 7 yields data whose plans list is just that plan.
        if (view().plan() != null) {
            return Observable.just(ClubLandanoData.builder()
                    .plans(Collections.singletonList(view().plan()))
                    .build());
        }

        return apiHelper.clubData();
    }

    private void determineSelectedTender() {
        Intent intent = view().resultData();
        if (intent != null) {
            // A result intent with no tender falls through to the null case, which shows the
            // no-tender state.
            Tender tender = PaymentMethodsActivity.extractResult(intent);
            if (tender != null) {
                tenderSelected(tender);
                return;
            }
        }
        tenderSelected(null);
    }

    private void populateUi(Pair<UserClubSubscription, ClubLandanoData> userSubAndClubData) {
        UserClubSubscription sub = userSubAndClubData.first;
        ClubLandanoData data = userSubAndClubData.second;

        // With no plans, none of the button streams are subscribed, so the screen has no actions.
        if (data.plans().isEmpty()) {
            view().showClubNotAvailable();
            return;
        }

        // Only the first plan is shown
        ClubLandanoPlan plan = data.plans().get(0);
        // Tapping the tender row opens the selection for the plan's club shop, the same value used
        // in the missing-tender error.
        addSubscription(view().tenderClicks()
                .subscribe(o -> view().showTenderSelection(plan.clubShop())));
        populateViewAlwaysVisibleFields(plan.gui());
        populateUiSubscriptionDependant(sub, plan);
    }

    private void populateViewAlwaysVisibleFields(ClubLandanoPlanGui gui) {
        view().loadBackground(gui.backgroundImageUrl());
        view().setTextPlanTitle(gui.promoTitle(), gui.promoColorHexCode());
        view().setTextPlanSubtitle(gui.promoSubtitle(), gui.promoColorHexCode());
        view().setTextPlanDescription(gui.promoDescription(), gui.promoColorHexCode());
    }

    private void populateUiSubscriptionDependant(UserClubSubscription sub, ClubLandanoPlan plan) {
        // A null subscription is checked before isGonnaEndEventually, so the ending check never
        // runs on null.
        if (sub == null) {
            noSubscription(plan);
        } else if (sub.isGonnaEndEventually()) {
            notInClubButHasSubscription(sub, plan);
        } else {
            subscribed(sub, plan);
        }
    }

    private void noSubscription(ClubLandanoPlan plan) {
        ClubLandanoPlanGui gui = plan.gui();
        view().showNotSubscribed();
        view().populateButtonIn(gui.inTitle(), gui.inSubtitle(), gui.inDescription(), gui.inColorHexCode(), gui.inImageUrl());
        view().populateButtonOut(gui.outTitle(), gui.outSubtitle(), gui.outDescription(), gui.outColorHexCode(), gui.outImageUrl());

        // The "in" button records the plan id before attempting the join; the "out" button posts a
        // back navigation event on the bus.
        addSubscription(view().noSubscriptionInButtonClicks()
                .subscribe(o -> {
                    trackingHelper.subscribeClicked(plan.id());
                    subscribeToClub(plan);
                }));
        addSubscription(view().noSubscriptionOutButtonClicks()
                .map(o -> NavigationEvent.back())
                .subscribe(bus::post));
    }

    private void subscribed(UserClubSubscription sub, ClubLandanoPlan plan) {
        view().showSubscribed(plan, sub);
        // The same button stream is used when the subscription will end, where it means rejoin;
        // here it means cancel.
        addSubscription(view().hasSubscriptionButtonClicks()
                .subscribe(o -> {
                    trackingHelper.cancelSubscriptionClicked(plan.name());
                    cancelClubSubscription();
                }));
    }

    private void cancelClubSubscription() {
        // The cancel response is rendered again through populateUi, so the screen switches state
        // without another load.
        Observable<Pair<UserClubSubscription, ClubLandanoData>> o = apiHelper.cancelClubSubscription()
                .doOnNext(pair -> trackingHelper.unsubscribedFromClub())
                .compose(schedulerProvider.apply());

        ClubLandanoView view = view();
        addSubscription(o.compose(LoadingTransformer.apply(view::toggleProgress))
                .subscribe(this::populateUi, e -> view().showUnexpectedError(false)));
    }

    private void subscribeToClub(ClubLandanoPlan plan) {
        // The join is refused before any API call when no payment method has been chosen.
        if (selectedTender == null) {
            view().showErrorHasToSelectTender(plan.clubShop());
            return;
        }

        long planId = plan.id();
        long tenderId = selectedTender.id();
        Observable<Pair<UserClubSubscription, ClubLandanoData>> o = apiHelper.subscribeToClubLandano(planId, tenderId)
                .doOnNext(pair -> trackingHelper.planSubscribed(planId))
                .compose(schedulerProvider.apply());

        ClubLandanoView view = view();
        // On success the screen is rendered from the returned pair and then marks its result as
        // successful; a failure shows the error with false.
        addSubscription(o.compose(LoadingTransformer.apply(view::toggleProgress))
                .subscribe(pair -> {
                    populateUi(pair);
                    view().setResultSuccess();
                }, e -> view().showUnexpectedError(false)));
    }

    private void notInClubButHasSubscription(UserClubSubscription sub, ClubLandanoPlan plan) {
        view().showNotInClubButHasSubscription(plan, sub);
        // Rejoining goes through subscribeToClub, so it needs a selected tender just as the first
        // join does.
        addSubscription(view().hasSubscriptionButtonClicks()
                .subscribe(o -> {
                    trackingHelper.rejoinClicked(plan.id());
                    subscribeToClub(plan);
                }));
    }

    /**
     * The field and the view are updated together, so the shown tender always matches the tender
     * used for a join.
     */
    private void tenderSelected(Tender tender) {
        selectedTender = tender;
        if (tender != null) {
            view().populateTenderData(tender);
        } else {
            view().populateNoTender();
        }
    }

    @Override
    public String tag() {
        return TAG;
    }
}
