/*
 * Sets the order of the onboarding steps. When a view is attached, it fetches school affiliations
 * to show first, subscribes to three bus events and marks onboarding as not complete. Choosing an
 * affiliation leads to the campus-card step if the view has form fields, otherwise to the
 * credit-card step. Adding a campus card leads to the credit-card step. Adding a credit card marks
 * onboarding complete and opens the main screen.
 */
package com.landano.ui.signup.on_boarding;

import com.f2prateek.rx.preferences2.Preference;
import com.landano.data.RxBus;
import com.landano.data.api.ApiHelper;
import com.landano.data.events.CampusCardAddEvent;
import com.landano.data.events.CreditCardAddEvent;
import com.landano.data.events.SelectSchoolAffiliationEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;
import javax.inject.Named;

import landano.mvp.Presenter;

import timber.log.Timber;

public class OnBoardingPresenter extends Presenter<OnBoardingView> {

    public static final String TAG = OnBoardingPresenter.class.getSimpleName();

    private final RxBus bus;
    private final ApiHelper apiHelper;
    private final Timber.Tree timber;
    private final SchedulerProvider scheduler;
    private final Preference<Boolean> onBoardingCompletePreference;

    @Inject
    public OnBoardingPresenter(
            RxBus bus,
            ApiHelper apiHelper,
            SchedulerProvider scheduler,
            @Named("on_boarding_completed_preference") Preference<Boolean> onBoardingCompletePreference,
            Timber.Tree timber
    ) {
        this.bus = bus;
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
        this.onBoardingCompletePreference = onBoardingCompletePreference;
        this.timber = timber;
    }

    @Override
    protected void onTakeView(OnBoardingView view) {
        // The affiliation request starts before the bus subscriptions are added.
        getSchoolAffiliations();
        addSubscription(bus
                .forEvent(CampusCardAddEvent.class, CampusCardAddEvent.TYPE)
                .subscribe(this::onCampusCardAddEvent));
        addSubscription(bus
                .forEvent(CreditCardAddEvent.class, CreditCardAddEvent.TYPE)
                .subscribe(this::onCreditCardAddEvent));
        addSubscription(bus
                .forEvent(SelectSchoolAffiliationEvent.class, SelectSchoolAffiliationEvent.TYPE)
                .subscribe(this::onSelectSchoolAffiliationEvent));
        // Reset to false on every attach, so only reaching onCreditCardAddEvent records
        // completion.
        onBoardingCompletePreference.set(false);
    }

    private void getSchoolAffiliations() {
        // The loading overlay is toggled around the request. On success the affiliation list
        // screen is shown. On failure the error is logged and no screen is pushed.
        addSubscription(
                apiHelper.fetchSchoolAffiliationList()
                        .compose(scheduler.apply())
                        .compose(LoadingTransformer.apply(view()::toggleLoading))
                        .subscribe(view()::showSelectSchoolAffiliation,
                                throwable -> timber.e(throwable, "failed to load affiliations in onBoardingPresenter"))
        );
    }

    private void onSelectSchoolAffiliationEvent(SelectSchoolAffiliationEvent selectSchoolAffiliationEvent) {
        // Null form fields mean the activity was started without them, so the campus-card step is
        // skipped.
        if (view().formFields() == null) {
            view().showAddCreditCard();
        } else {
            view().showAddCampusCard();
        }
    }

    private void onCampusCardAddEvent(CampusCardAddEvent campusCardAddEvent) {
        view().showAddCreditCard();
    }

    private void onCreditCardAddEvent(CreditCardAddEvent creditCardAddEvent) {
        // Completion is stored before navigating away from onboarding.
        onBoardingCompletePreference.set(true);
        view().navToMain();
    }

    @Override
    public String tag() {
        return TAG;
    }
}
