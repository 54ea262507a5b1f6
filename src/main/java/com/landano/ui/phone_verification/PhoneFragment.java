package com.landano.ui.phone_verification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landano.LandanoApp;
import com.landano.R;
import com.landano.data.RxBus;
import com.landano.data.events.VerifyPhoneEvent;
import com.landano.ui.signup.OnActionDone;

import javax.inject.Inject;

/**
 * Phone entry step. A valid number goes out on the bus as a VerifyPhoneEvent; the activity's
 * presenter sends the text message and then shows the pin code step. The layout's title and phone
 * field carry the transition names the activity uses for the shared-element move to that step.
 */
public class PhoneFragment extends Fragment {

  @Inject InputMethodManager inputMethodManager;
  @Inject RxBus bus;

  @BindView(R.id.phone) EditText phone;
  @BindView(R.id.error) TextView error;
  @BindView(R.id.next) View next;

  private Unbinder unbinder;

  public static PhoneFragment newInstance() {
    return new PhoneFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LandanoApp.from(getActivity()).appComponent().inject(this);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.phone_verification_phone, container, false);
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  /**
   * The keyboard done action and the next button both go through next().
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    phone.setOnEditorActionListener(new OnActionDone(this::next));
    next.setOnClickListener(v -> next());
  }

  @Override
  public void onResume() {
    super.onResume();
    phone.requestFocus();
    phone.setSelection(phone.length());
    inputMethodManager.showSoftInput(phone, InputMethodManager.SHOW_IMPLICIT);
  }

  @Override
  public void onPause() {
    inputMethodManager.hideSoftInputFromWindow(phone.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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

  private void next() {
    if (validate()) {
      // Separators are dropped, so "(555) 123-4567" is sent as "5551234567".
      String number = PhoneNumberUtils.stripSeparators(phone.getText().toString());
      bus.post(new VerifyPhoneEvent(number, true));
    }
  }

  /**
   * Emptiness is checked before the format, so a blank field shows the required message.
   */
  private boolean validate() {
    String text = phone.getText().toString().trim();
    if (TextUtils.isEmpty(text)) {
      error.setText(R.string.error_field_required);
      return false;
    }
    if (!Patterns.PHONE.matcher(text).matches()) {
      error.setText(R.string.error_invalid_phone);
      return false;
    }
    error.setText(null);
    return true;
  }
}
