package com.landano.ui.phone_verification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landano.LandanoApp;
import com.landano.R;
import com.landano.data.RxBus;
import com.landano.data.events.VerificationFailedEvent;
import com.landano.data.events.VerifyLaterEvent;
import com.landano.data.events.VerifyPhoneCodeEvent;
import com.landano.data.events.VerifyPhoneEvent;
import com.landano.ui.widgets.PinCodeView;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Pin code step. The code, a resend request or a verify-later choice go out on the bus for the
 * activity's presenter.
 */
public class PinCodeFragment extends Fragment {

  private static final String EXTRA_PHONE = "PinCodeFragment.phone";
  private static final String EXTRA_SHOW_VERIFY_LATER = "PinCodeFragment.showVerifyLater";

  @Inject InputMethodManager inputMethodManager;
  @Inject RxBus bus;

  @BindView(R.id.verify) View verify;
  @BindView(R.id.pin_code) PinCodeView pinCode;
  @BindView(R.id.error) TextView error;
  @BindView(R.id.phone_title) TextView phoneTitle;
  @BindView(R.id.resend_code) TextView resend;
  @BindView(R.id.verify_later) TextView verifyLater;

  private Unbinder unbinder;
  private Subscription verificationFailedSubscription;

  public static PinCodeFragment newInstance(String phone, boolean showVerifyLaterButton) {
    PinCodeFragment fragment = new PinCodeFragment();
    Bundle args = new Bundle();
    args.putString(EXTRA_PHONE, phone);
    args.putBoolean(EXTRA_SHOW_VERIFY_LATER, showVerifyLaterButton);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LandanoApp.from(getActivity()).appComponent().inject(this);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.phone_verification_pin_code, container, false);
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    phoneTitle.setText(phone());
    verifyLater.setVisibility(getArguments().getBoolean(EXTRA_SHOW_VERIFY_LATER) ? View.VISIBLE : View.GONE);

    verify.setOnClickListener(v -> verify());
    // A resend asks for a new text message only; the screen stays on this step.
    resend.setOnClickListener(v -> bus.post(new VerifyPhoneEvent(phone(), false)));
    verifyLater.setOnClickListener(v -> bus.post(new VerifyLaterEvent(phone())));
  }

  @Override
  public void onResume() {
    super.onResume();
    verify.setEnabled(true);
    // Every failed code check posts this event, so the button is usable again for another try.
    verificationFailedSubscription = bus.forEvent(VerificationFailedEvent.class, VerificationFailedEvent.TYPE)
        .subscribe(event -> verify.setEnabled(true));
    // The pin view passes focus on to its first digit field, which the keyboard then types into.
    pinCode.requestFocus();
    View focused = pinCode.findFocus();
    if (focused != null) {
      inputMethodManager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  @Override
  public void onPause() {
    if (verificationFailedSubscription != null) {
      verificationFailedSubscription.unsubscribe();
      verificationFailedSubscription = null;
    }
    inputMethodManager.hideSoftInputFromWindow(pinCode.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  /**
   * Only a code with every digit filled in is sent. The button stays disabled until the check
   * fails, so one code is not sent twice.
   */
  private void verify() {
    if (pinCode.isValidPinCode()) {
      error.setText(null);
      verify.setEnabled(false);
      bus.post(new VerifyPhoneCodeEvent(phone(), pinCode.getPinCode()));
    } else {
      error.setText(R.string.error_field_required);
    }
  }

  private String phone() {
    return getArguments().getString(EXTRA_PHONE);
  }
}
