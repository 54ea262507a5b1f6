/*
 * PIN entry dialog that also accepts a fingerprint. On attach, if the device can store secrets
 * securely, it writes a fixed value under a fixed key with Whorlwind and then reads that key. The
 * read's states drive the swirl icon and the title, and a successful read reports a fingerprint
 * result to the callback and closes the dialog. Four typed digits report a PIN result instead. The
 * action button becomes a forgot-PIN button that dismisses and then calls onForgot.
 */
package com.landano.ui.pin_code;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import com.mattprecious.swirl.SwirlView;
import com.squareup.whorlwind.ReadResult;
import com.squareup.whorlwind.Whorlwind;
import com.landano.R;
import com.landano.LandanoApp;
import com.landano.di.SchedulerProvider;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import javax.inject.Inject;

import okio.ByteString;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import landano.api.model.PinResult;

import timber.log.Timber;

public class PinCodeInputDialog extends BasePinCodeDialog {

  /**
   * retry(3) resubscribes after up to three write errors, so the write gets four attempts before
   * it is logged and the swirl is hidden.
   */
  public static final int FINGERPRINT_WRITE_RETRIES = 3;
  /**
   * The read predicate receives the failure count, so it resubscribes after failures 1 to 3 and
   * passes the fourth to fingerprintException.
   */
  private static final int MAX_FINGERPRINT_RETRIES = 4;
  @Inject
  Whorlwind whorlwind;
  @Inject
  Timber.Tree timber;
  @Inject
  SchedulerProvider schedulers;

  private final Action1<PinResult> callback;
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  private Button forgotPin;

  public PinCodeInputDialog(@NonNull Context context, Action1<PinResult> callback, final Action0 onForgot) {
    super(context);
    LandanoApp.from(context).appComponent().inject(this);

    this.callback = callback;
    // The base class's action button is reused for forgot-PIN; this title is the default without a
    // fingerprint until initFingerprint replaces it.
    forgotPin = actionButton;
    title(R.string.pincode_input_title_no_fingerprint);
    forgotPin.setText(R.string.pincode_button_forgot);
    // Dismissing first closes the dialog before the caller reacts.
    forgotPin.setOnClickListener(view -> {
      dismiss();
      onForgot.call();
    });
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Without secure storage no fingerprint view is inflated and only the PIN path remains.
    if (whorlwind.canStoreSecurely()) {
      // Inflated here before the chain starts, because both error handlers below only hide this
      // view.
      final SwirlView swirlView = fingerPrint();

      subscriptions.add(
          Observable.just("landano")
              .compose(schedulers.apply())
              .flatMap(s -> {
                // This write is subscribed separately inside flatMap, so initFingerprint starts
                // once the write has been started, and a write error only hides the swirl.
                whorlwind.write("landano", ByteString.encodeUtf8(s))
                    .retry(FINGERPRINT_WRITE_RETRIES)
                    .subscribe(
                        () -> {},
                        e -> {
                          timber.e(e, "Unable to write landano to fingerprint api");
                          swirlView.setVisibility(View.GONE);
                        }
                    );
                // Emits one item so the outer subscriber's onNext calls initFingerprint; RxJava 1
                // allows null items.
                return Observable.just(null);
              })
              .subscribe(
                  o -> initFingerprint(),
                  e -> {
                    timber.e(e, "Unable to initialize fingerprint api");
                    swirlView.setVisibility(View.GONE);
                  }
              )
      );
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // Clearing keeps the composite usable, so fingerprint work started after a re-attach
    // runs.
    subscriptions.clear();
    super.onDetachedFromWindow();
  }

  private void initFingerprint() {
    title(R.string.pincode_input_title_fingerprint);
    // Switches the swirl ON without animation, since fingerPrint() already animated it ON when it
    // was inflated.
    fingerPrint().setState(SwirlView.State.ON, false);

    subscriptions.add(
        RxJavaInterop
            .toV1Observable(whorlwind.read("landano"), BackpressureStrategy.LATEST)
            .retry((integer, throwable) -> integer < MAX_FINGERPRINT_RETRIES && throwable instanceof IllegalStateException)
            .compose(schedulers.apply())
            .subscribe(this::handleFingerPrintResult, this::fingerprintException)
    );
  }

  private void handleFingerPrintResult(ReadResult result) {
    // The three error states share one handler; READY with a value counts as a matched scan, and
    // READY without one only switches the swirl off and leaves the PIN path.
    switch (result.readState) {
      case UNRECOVERABLE_ERROR:
      case RECOVERABLE_ERROR:
      case AUTHORIZATION_ERROR:
        stateError(result);
        break;
      case READY:
        if (result.value != null) authorised(result);
        else fingerPrint().setState(SwirlView.State.OFF, true);
        break;
      // The sensor is waiting for a finger, so the swirl is shown ON.
      case NEEDS_AUTH:
        stateWaitingForScan();
        break;
      default:
        break;
    }
  }

  private void authorised(ReadResult result) {
    fingerPrint().setState(SwirlView.State.OFF, true);
    // Only the fact of a successful scan is reported; the stored value is not passed on.
    callback.call(PinResult.withFingerprint());
    dismiss();
  }

  private void stateError(ReadResult result) {
    fingerPrint().setState(SwirlView.State.ERROR, true);
    // Authorization errors get a fixed "not recognized" title; other errors show the message
    // carried in the result.
    if (result.readState == ReadResult.ReadState.AUTHORIZATION_ERROR) title(R.string.pincode_input_title_not_recognized);
    else title(result.message);
  }

  /**
   * Reached after the retries are used up or on any error other than IllegalStateException; the
   * read subscription ends there, so no further scans are handled.
   */
  private void fingerprintException(Throwable e) {
    title(R.string.pincode_input_title_fingerprint_exception);
    fingerPrint().setState(SwirlView.State.ERROR, true);
  }

  private void stateWaitingForScan() {
    fingerPrint().setState(SwirlView.State.ON, true);
  }

  @Override
  protected void afterPinChanged(String s) {
    // There is no confirmation step: the first full PIN is reported and the dialog closes, and the
    // callback decides whether the PIN is valid.
    if (s.length() == PIN_LENGTH) {
      callback.call(PinResult.withPin(s));
      dismiss();
    }
  }
}
