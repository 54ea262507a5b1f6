/*
 * Two-step PIN setup dialog: the first four-digit entry is stored, the second must match it, and a
 * match is sent to the server through setPin. A mismatch restarts the first step with an error
 * title. A failed or unsuccessful call turns the action button into a retry that resends the same
 * PIN. Every dismiss, whether from skip or from a successful save, runs the onDismiss callback.
 */
package com.landano.ui.pin_code;

import android.content.Context;
import android.text.TextUtils;

import com.landano.R;
import com.landano.LandanoApp;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class CreatePinDialog extends BasePinCodeDialog {

  @Inject
  ApiHelper apiHelper;
  @Inject
  SchedulerProvider schedulers;
  @Inject
  TrackingHelper trackingHelper;

  private final Action0 onDismiss;
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * Null means no first entry yet; once set, the next full entry is compared against it.
   */
  private String firstStepPin = null;

  public CreatePinDialog(Context context, final Action0 onDismiss) {
    super(context);
    this.onDismiss = onDismiss;
    // Injection runs after super(), since it fills fields on this instance, and before any save
    // uses apiHelper.
    LandanoApp.from(getContext()).appComponent().inject(this);
    firstStep(false);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Runs after every dismissal, including skip and successful save.
    onDismiss.call();
  }

  @Override
  public void onDetachedFromWindow() {
    subscriptions.unsubscribe();
    super.onDetachedFromWindow();
  }

  @Override
  protected void afterPinChanged(String s) {
    // Only complete PINs lead to action; shorter buffers, including the empty one after clearPin,
    // are ignored.
    if (s.length() != PIN_LENGTH) return;
    // Example: typing 1234 stores it and clears the keypad; typing 1234 again matches and saves;
    // typing 1235 instead returns to the first step with the error title.
    if (TextUtils.isEmpty(firstStepPin)) secondStep(s);
    else if (s.equals(firstStepPin)) sendToServer(s);
    else firstStep(true);
  }

  private void sendToServer(final String pin) {
    // Disabled during the call, so the button cannot start a second save.
    actionButton.setEnabled(false);
    actionButton.setText(R.string.pincode_button_saving);

    subscriptions.add(
        apiHelper.setPin(pin)
            .compose(schedulers.apply())
            .subscribe(
                result -> {
                  // A response that arrives but is not successful is handled the same way as a
                  // network error.
                  if (result.isSuccessful()) {
                    trackingHelper.addPinCode();
                    dismiss();
                  } else {
                    stepConnectionError(pin);
                  }
                },
                e -> stepConnectionError(pin)
            )
    );
  }

  private void firstStep(boolean withError) {
    firstStepPin = null;
    clearPin();
    actionButton.setEnabled(true);
    actionButton.setText(R.string.pincode_button_skip);
    // In the first step the button skips setup by dismissing; this also replaces any retry
    // listener left by a connection error.
    actionButton.setOnClickListener(view -> dismiss());
    title(withError ? R.string.pincode_set_title_first_step_verification_error : R.string.pincode_set_title_first_step);
  }

  private void secondStep(String s) {
    firstStepPin = s;
    clearPin();
    // Disabled and unlabeled in the second step, so skipping is only possible before the first
    // entry.
    actionButton.setEnabled(false);
    actionButton.setText(null);
    title(R.string.pincode_set_title_second_step);
  }

  private void stepConnectionError(String pin) {
    title(R.string.pincode_set_title_error);
    actionButton.setEnabled(true);
    actionButton.setText(R.string.pincode_button_retry);
    // The retry resends the confirmed PIN without asking for it again.
    actionButton.setOnClickListener((view) -> sendToServer(pin));
  }
}
