/*
 * Drives phone verification by reacting to three RxBus events once a view is attached: a phone to
 * verify, a pin code for that phone, and a request to verify later. Each request goes through
 * ApiHelper on the schedulers from SchedulerProvider, toggles the view's loading state while it
 * runs, and is kept with addSubscription. Results reach the view as the pin screen, an error
 * snackbar, or the next step. Code-check failures always post VerificationFailedEvent; phone-check
 * failures post it only when the server rejects the phone.
 */
package com.landano.ui.phone_verification;

import android.text.TextUtils;

import com.landano.data.RxBus;
import com.landano.data.api.ApiHelper;
import com.landano.data.events.VerificationFailedEvent;
import com.landano.data.events.VerifyLaterEvent;
import com.landano.data.events.VerifyPhoneCodeEvent;
import com.landano.data.events.VerifyPhoneEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import rx.Observable;

import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.model.VerifyPhoneResponse;
import landano.mvp.Presenter;

import timber.log.Timber;

public class PhoneVerificationPresenter extends Presenter<PhoneVerificationView> {
  public static final String TAG = PhoneVerificationPresenter.class.getSimpleName();
  public static final int UPDATE_PHONE_RETRY_TIMES = 3;

  private final RxBus bus;
  private final SchedulerProvider scheduler;
  private final ApiHelper apiHelper;
  private final Timber.Tree timber;

  @Inject public PhoneVerificationPresenter(final RxBus bus,
                                            final SchedulerProvider scheduler,
                                            final ApiHelper apiHelper,
                                            final Timber.Tree timber) {
    this.bus = bus;
    this.scheduler = scheduler;
    this.apiHelper = apiHelper;
    this.timber = timber;
  }

  @Override protected void onTakeView(PhoneVerificationView phoneVerificationView) {
    // During onboarding the phone also goes through updatePhone; that request and the verification
    // start together, and neither waits for the other.
    addSubscription(bus.forEvent(VerifyPhoneEvent.class, VerifyPhoneEvent.TYPE).subscribe(verify -> {
      if (phoneVerificationView.isOnBoarding()) updatePhone(verify);
      verifyPhoneAndSendText(verify);
    }));

    addSubscription(bus.forEvent(VerifyPhoneCodeEvent.class, VerifyPhoneCodeEvent.TYPE)
        .subscribe(this::verifyPinCodeAndPhone));

    addSubscription(bus.forEvent(VerifyLaterEvent.class, VerifyLaterEvent.TYPE).subscribe(this::verifyLater));
  }

  private void verifyLater(final VerifyLaterEvent verifyLaterEvent) {
    navToNextScreenOrFinish(verifyLaterEvent.phone());
  }

  private void navToNextScreenOrFinish(final String phone) {
    // The next step depends only on the view's isOnBoarding flag: SelectCampus while onboarding,
    // otherwise resolve with the phone.
    if (view().isOnBoarding()) {
      view().navToSelectCampus();
    } else {
      view().resolve(phone);
    }
  }

  private void updatePhone(final VerifyPhoneEvent verify) {
    final Observable<LandanoResponse> updatePhoneObservable = apiHelper.updatePhone(verify.phone()).compose(scheduler.apply());
    // Errors here are only logged and never reach the view, so the user sees failures from the
    // verification request alone.
    addSubscription(updatePhoneObservable.compose(LoadingTransformer.apply(view::toggleLoading)).subscribe(response -> {
      // doesn't matter if updatePhone success or fail
      timber.e("phone number changed");
    }, throwable -> timber.e(throwable, "failed to update phone number")));
  }

  private void verifyPhoneAndSendText(VerifyPhoneEvent verifyPhoneEvent) {
    final Observable<LandanoResponse> verifyObservable = apiHelper.verifyPhone(verifyPhoneEvent.phone())
        .compose(scheduler.apply());
    // A request error shows the generic message and, unlike the code check, posts no
    // VerificationFailedEvent.
    addSubscription(verifyObservable.compose(LoadingTransformer.apply(view()::toggleLoading))
        .subscribe(response -> handleVerifyPhoneResponse(response, verifyPhoneEvent.phone(), verifyPhoneEvent.showPinCodeFragment()), throwable -> {
          view().showUnexpectedError();
          timber.e(throwable, "failed to verifyPhoneOrCode phone %s", verifyPhoneEvent.phone());
        }));
  }

  /**
   * Failure has two layers: an unsuccessful response shows its error, and a successful response
   * can still carry a VerifyPhoneResponse whose success() is false.
   */
  private void handleVerifyPhoneResponse(final LandanoResponse response, final String phone, final boolean showPinCodeFragment) {
    if (response.isSuccessful()) {
      final VerifyPhoneResponse verifyPhoneResponse = response.item(Handler.VERIFY_PHONE);
      phoneResponse(verifyPhoneResponse, phone, showPinCodeFragment);
    } else {
      showError(response);
    }
  }

  private void phoneResponse(final VerifyPhoneResponse verifyPhoneResponse, final String phone, final boolean showPinCodeFragment) {
    if (verifyPhoneResponse.success()) {
      // With showPinCodeFragment false, a successful send leaves the current screen unchanged.
      if (showPinCodeFragment) view().showPinCodeFragment(phone);
    } else {
      bus.post(new VerificationFailedEvent());
      // An empty server message falls back to the generic error text.
      if (verifyPhoneResponse.message().isEmpty()) {
        view().showUnexpectedError();
      } else {
        view().showServerError(verifyPhoneResponse.message());
      }
    }
  }

  /**
   * Every failure in the code check posts VerificationFailedEvent before an error is shown: a
   * request error, an unsuccessful response, or a rejected code.
   */
  private void verifyPinCodeAndPhone(final VerifyPhoneCodeEvent verifyPhoneCodeEvent) {
    final Observable<LandanoResponse> codeObservable = apiHelper.verifyCodeForPhone(verifyPhoneCodeEvent.phone(), verifyPhoneCodeEvent.pinCode())
        .compose(scheduler.apply());
    addSubscription(codeObservable.compose(LoadingTransformer.apply(view()::toggleLoading))
        .subscribe(response -> {
          handleVerifyCodeResponse(response, verifyPhoneCodeEvent.phone());
        }, throwable -> {
          bus.post(new VerificationFailedEvent());
          view().showUnexpectedError();
          timber.e(throwable, "failed to verifyPhoneOrCode code with phone %s ", verifyPhoneCodeEvent.phone());
        }));
  }

  private void handleVerifyCodeResponse(final LandanoResponse response, final String phone) {
    if (response.isSuccessful()) {
      final VerifyPhoneResponse verifyPhoneResponse = response.item(Handler.VERIFY_CODE_FOR_PHONE);
      codeResponse(verifyPhoneResponse, phone);
    } else {
      bus.post(new VerificationFailedEvent());
      showError(response);
    }
  }

  private void codeResponse(final VerifyPhoneResponse verifyPhoneResponse, final String phone) {
    if (verifyPhoneResponse.success()) {
      navToNextScreenOrFinish(phone);
    } else {
      bus.post(new VerificationFailedEvent());
      if (verifyPhoneResponse.message().isEmpty()) {
        view().showUnexpectedError();
      } else {
        view().showServerError(verifyPhoneResponse.message());
      }
    }
  }

  private void showError(final LandanoResponse response) {
    // TextUtils.isEmpty treats a null message like an empty one, whereas phoneResponse and
    // codeResponse call message().isEmpty(), which assumes the message is not null.
    if (TextUtils.isEmpty(response.error().message())) {
      view().showUnexpectedError();
    } else {
      view().showServerError(response.error().message());
    }
  }

  @Override
  public String tag() {
    return TAG;
  }
}
