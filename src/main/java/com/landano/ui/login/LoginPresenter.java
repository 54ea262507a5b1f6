/*
 * Drives the login wizard: while a view is taken, it listens on the bus for the next-navigation
 * and forgot-password events the fragments post. A next event moves to the following step while
 * one exists, and otherwise submits the email and password held in the view's LoginData. Both
 * network calls run through the scheduler provider and toggle the view's loading indicator.
 * Failures are reported by posting LoginFailedEvent, which the password step shows as its error
 * text; success either navigates onward or shows a snackbar.
 */
package com.landano.ui.login;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.landano.R;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.events.ForgotPasswordEvent;
import com.landano.data.events.LoginFailedEvent;
import com.landano.data.events.NavigationEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import landano.api.GsonUtils;
import landano.api.LandanoResponse;
import landano.api.model.NoSessionResponse;
import landano.mvp.Presenter;

public class LoginPresenter extends Presenter<LoginView> {
    public static final String TAG = "LoginPresenter";

    private final ApiHelper apiHelper;
    private final SchedulerProvider schedulerProvider;
    private final TrackingHelper trackingHelper;
    private final RxBus bus;

    @Inject
    public LoginPresenter(ApiHelper apiHelper, SchedulerProvider schedulerProvider,
                   TrackingHelper trackingHelper,
                   RxBus bus) {
        this.apiHelper = apiHelper;
        this.schedulerProvider = schedulerProvider;
        this.trackingHelper = trackingHelper;
        this.bus = bus;
    }

    @Override
    protected void onTakeView(final LoginView loginView) {
        trackingHelper.screenLogin();

        // Only navigation events whose isNext holds reach next().
        addSubscription(bus.forEvent(NavigationEvent.class, NavigationEvent.TYPE).filter(NavigationEvent::isNext).subscribe(this::next));

        addSubscription(bus.forEvent(ForgotPasswordEvent.class, ForgotPasswordEvent.TYPE).subscribe(this::handleForgotPasswordEvent));
    }

    private void handleForgotPasswordEvent(final ForgotPasswordEvent forgotPasswordEvent) {
        trackingHelper.forgotPassword();

        // Uses the email already stored by the email step, so the reset goes to the address
        // entered before reaching the password step.
        String email = view().loginData().getEmail();

        // A thrown error, as opposed to an unsuccessful response, always becomes the generic
        // unexpected-error message.
        addSubscription(
                apiHelper.forgotPassword(email)
                        .compose(schedulerProvider.apply())
                        .compose(LoadingTransformer.apply(view()::toggleLoading))
                        .subscribe(this::onForgotPasswordResponse,
                                throwable -> bus.post(new LoginFailedEvent(view().getStringResource(R.string.login_error_message_unexpected))))
        );
    }

    private void next(NavigationEvent navEvent) {
        // On the last step hasNextFragment is false, so the same event that moves from email to
        // password triggers the login request from the password step.
        if (view().hasNextFragment()) {
            view().showNextFragment();
        } else {
            submit();
        }
    }

    private void submit() {
        String email = view().loginData().getEmail();
        String password = view().loginData().getPassword();

        // Thrown errors post the unexpected-error message and send the throwable's message to
        // tracking; responses the server rejects arrive in onLoginResponse instead.
        addSubscription(apiHelper.login(email, password)
                .compose(schedulerProvider.apply())
                .compose(LoadingTransformer.apply(view()::toggleLoading))
                .subscribe(this::onLoginResponse, throwable -> {
                    bus.post(new LoginFailedEvent(view().getStringResource(R.string.login_error_message_unexpected)));
                    trackingHelper.loginFailed(throwable.getMessage());
                }));
    }

    private void onLoginResponse(LandanoResponse landanoResponse) {
        if (landanoResponse.isSuccessful()) {
            trackingHelper.loginUserAction(view().getAppContext());

            view().navToNextScreen();
        } else {
            // For a failed response, the server's error_text is preferred; if it is absent or JSON
            // null, the generic login error string is posted.
            String errorText = extractError(landanoResponse.responseString());

            if (errorText == null) {
                bus.post(new LoginFailedEvent(view().getStringResource(R.string.login_error_message)));
            } else {
                bus.post(new LoginFailedEvent(errorText));
            }
        }
    }

    /**
     * Reads the error_text member of the parsed body: {"error_text":null} and {} both give null,
     * while {"error_text":"Wrong password"} gives that string.
     */
    private String extractError(String json) {
        JsonElement errorText = GsonUtils.parseJsonObject(json).get("error_text");

        // No error text in the response: the caller falls back to a generic message
        return errorText == null || errorText.isJsonNull() ? null : errorText.getAsString();
    }

    private void onForgotPasswordResponse(NoSessionResponse response) {
        if (response.isSuccessful()) {
            view().showPasswordReminderSent();
        } else {
            // An empty or null server message falls back to the generic unexpected-error event;
            // otherwise the server's text goes to a snackbar rather than to the field error.
            if (TextUtils.isEmpty(response.errorMessage())) {
                bus.post(new LoginFailedEvent(view().getStringResource(R.string.login_error_message_unexpected)));
            } else {
                view().showServerError(response.errorMessage());
            }
        }
    }

    @Override
    public String tag() {
        return TAG;
    }

}
