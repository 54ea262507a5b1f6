/*
 * Second login step: collects the password, posts a next-navigation event once it is non-empty,
 * and posts a forgot-password event from its link. While resumed, it subscribes to
 * LoginFailedEvent to show login errors under the field, and switches the field's typeface by
 * whether it holds text. Both subscriptions are dropped in onPause and made again on the next
 * resume.
 */
package com.landano.ui.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.landano.R;
import com.landano.data.events.ForgotPasswordEvent;
import com.landano.data.events.LoginFailedEvent;
import com.landano.data.events.NavigationEvent;
import com.landano.ui.base.SignUpInFragment;

import rx.subscriptions.CompositeSubscription;

public class PasswordFragment extends SignUpInFragment<LoginData> {

    public static final String TAG = "PasswordFragment";

    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.login)
    View login;
    @BindView(R.id.forgot_password)
    View forgotPassword;

    /**
     * Holds only the subscriptions made in onResume; cleared in onPause, so errors are not shown
     * while paused and listeners are not doubled on the next resume.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static PasswordFragment newInstance() {
        return new PasswordFragment();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        login.setOnClickListener(view1 -> {
            if (validate()) {
                // The password is stored before posting next, because the presenter reads it from
                // LoginData when this last step submits.
                wizardData.setPassword(password.getText().toString());
                bus.post(NavigationEvent.next());
            }
        });

        // The presenter answers this with a reset request for the email held in the wizard data,
        // so no input here is needed.
        forgotPassword.setOnClickListener(view1 -> bus.post(new ForgotPasswordEvent()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_password;
    }

    @Override
    public void onResume() {
        super.onResume();

        password.setText(password.getText());
        password.requestFocus();
        password.setSelection(password.length());
        inputMethodManager.showSoftInput(password, InputMethodManager.SHOW_FORCED);

        subscriptions.add(bus.forEvent(LoginFailedEvent.class, LoginFailedEvent.TYPE).subscribe(this::showErrorText));

        // Every text change, including the current value emitted on subscription, sets monospace
        // when at least one character is present and sans-serif when the field is empty.
        subscriptions.add(RxTextView.textChanges(password)
                .map(CharSequence::length)
                .subscribe(length -> password.setTypeface(length > 0 ? Typeface.MONOSPACE : Typeface.SANS_SERIF)));
    }

    private void showErrorText(LoginFailedEvent loginFailedEvent) {
        error.setText(loginFailedEvent.errorText());
    }

    @Override
    public void onPause() {
        // clear() keeps the composite usable for the next onResume
        subscriptions.clear();

        super.onPause();

        // The keyboard forced open in onResume is hidden explicitly on pause.
        inputMethodManager.hideSoftInputFromWindow(password.getWindowToken(), 0);
    }

    /**
     * Only emptiness is checked; any non-empty password goes to the server, whose rejection comes
     * back as a LoginFailedEvent.
     */
    private boolean validate() {
        String text = password.getText().toString();

        if (TextUtils.isEmpty(text)) {
            error.setText(R.string.error_field_required);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int statusColor() {
        return R.color.login_status_password;
    }

    @Override
    public int bgColor() {
        return R.color.login_background_password;
    }
}
