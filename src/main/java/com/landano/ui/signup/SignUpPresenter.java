/*
 * Drives the sign-up wizard from the bus: each next navigation event either advances the view to
 * the following step or, after the last step, submits the collected data. A successful sign-up is
 * followed by an automatic login that leads to phone verification, while a failed login offers the
 * login screen instead. The loading overlay appears when the sign-up call is subscribed and is
 * hidden again once sign-up fails or the login attempt ends.
 */
package com.landano.ui.signup;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.events.NavigationEvent;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import landano.api.model.NoSessionResponse;
import landano.mvp.Presenter;

public class SignUpPresenter extends Presenter<SignUpView> {

    private static final String TAG = "SignUpPresenter";
    private static final int NUMBER_OF_LOGIN_RETRIES = 3;

    private final ApiHelper apiHelper;
    private final RxBus bus;
    private final SchedulerProvider schedulerProvider;
    private final TrackingHelper trackingHelper;
    /**
     * The flag is kept per presenter instance, so the screen event is sent once rather than on
     * every view reattach.
     */
    private boolean sendSignUpEvent = true;


    @Inject
    public SignUpPresenter(ApiHelper apiHelper, RxBus bus,
                           TrackingHelper trackingHelper,
                           SchedulerProvider schedulerProvider) {
        this.apiHelper = apiHelper;
        this.bus = bus;
        this.schedulerProvider = schedulerProvider;
        this.trackingHelper = trackingHelper;
    }

    @Override
    public String tag() {
        return TAG;
    }

    @Override
    protected void onTakeView(SignUpView signUpView) {
        if (sendSignUpEvent) {
            trackingHelper.screenSignup();
            sendSignUpEvent = false;
        }
        addSubscription(bus.forEvent(NavigationEvent.class, NavigationEvent.TYPE)
                .filter(NavigationEvent::isNext)
                .subscribe(this::next));
    }

    private void next(NavigationEvent navigationEvent) {
        if (view().hasNextFragment()) {
            view().showNextFragment();
        } else {
            submit();
        }
    }

    private void submit() {
        SignUpData wizardData = view().signUpData();
        String email = wizardData.getEmail();
        String password = wizardData.getPassword();
        String firstName = wizardData.getFirstName();
        String lastName = wizardData.getLastName();
        // Loading is shown on subscribe. Any error from the call hides it and shows the generic
        // message, while any response, successful or not, goes to handleResponse.
        addSubscription(apiHelper.signup(email, password, firstName, lastName)
                .compose(schedulerProvider.apply())
                .doOnSubscribe(() -> view().toggleLoading(true))
                .subscribe(noSessionResponse -> handleResponse(noSessionResponse, wizardData), throwable -> {
                    view().toggleLoading(false);
                    view().showUnexpectedError();
                }));
    }

    private void handleResponse(NoSessionResponse noSessionResponse, SignUpData wizardData) {
        if (noSessionResponse.isSuccessful()) {
            trackingHelper.registerAmplitude(wizardData);
            // retry(3) resubscribes after up to three errors, so login runs at most four times.
            // The terminate and unsubscribe hooks both hide loading, which covers completion,
            // error and a cleared subscription.
            addSubscription(apiHelper.login(wizardData.getEmail(), wizardData.getPassword())
                    .retry(NUMBER_OF_LOGIN_RETRIES)
                    .compose(schedulerProvider.apply())
                    .doOnTerminate(() -> view().toggleLoading(false))
                    .doOnUnsubscribe(() -> view().toggleLoading(false))
                    .subscribe(
                            loginResponse -> {
                                // A response that reports failure is handled like a thrown error
                                // and offers the login screen.
                                if (loginResponse.isSuccessful()) {
                                    view().navToPhoneVerification();
                                } else {
                                    handleLoginError();
                                }
                            }, e -> handleLoginError()));
        } else {
            // When the server rejects sign-up, no login is tried and the server's message is
            // shown.
            view().toggleLoading(false);
            view().showServerError(noSessionResponse.errorMessage());
        }
    }

    void handleLoginError() {
        view().navToLogin();
    }

}
