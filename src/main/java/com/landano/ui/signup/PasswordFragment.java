/*
 * Second sign-up step: it takes a password, checks its strength and, when the password is valid,
 * stores it in the shared wizard data and posts a next navigation event. While resumed it watches
 * the field's text and switches the typeface to monospace when there is text and to sans-serif
 * when the field is empty. That subscription is added in onResume and cleared in onPause, so each
 * resume holds only one.
 */
package com.landano.ui.signup;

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
import com.landano.data.events.NavigationEvent;
import com.landano.ui.base.SignUpInFragment;

import java.util.regex.Pattern;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("unused")
public class PasswordFragment extends SignUpInFragment<SignUpData> {

    // At least one letter, at least one digit, at least six characters
    private static final Pattern PASSWORD_PATTERN =
            Pattern.compile("^(?=.*[a-zA-Z])(?=.*[0-9]).{6}.*");

    @BindView(R.id.password) EditText password;
    @BindView(R.id.error) TextView error;
    @BindView(R.id.next) View next;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static PasswordFragment newInstance() {
        return new PasswordFragment();
    }

    @Override protected int getLayoutResId() {
        return R.layout.signup_password;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        password.setOnEditorActionListener(new OnActionDone(this::next));
        next.setOnClickListener(v -> next());
    }

    @Override public void onResume() {
        super.onResume();
        password.setText(wizardData.getPassword());
        password.requestFocus();
        password.setSelection(password.length());
        inputMethodManager.showSoftInput(password, InputMethodManager.SHOW_IMPLICIT);
        subscriptions.add(RxTextView.textChanges(password)
                .map(CharSequence::length)
                .subscribe(length -> {
                    password.setTypeface(length > 0 ? Typeface.MONOSPACE : Typeface.SANS_SERIF);
                }));
    }

    @Override public void onPause() {
        // clear() unsubscribes the text watcher but leaves the set reusable, and the next onResume
        // relies on that.
        subscriptions.clear();
        super.onPause();
    }


    private void next() {
        if(validate()) {
            wizardData.setPassword(password.getText().toString());
            bus.post(NavigationEvent.next());
        }
    }

    private boolean validate() {
        String pw = password.getText().toString();
        // Empty input gets the required message rather than the weak-password one.
        if(TextUtils.isEmpty(pw)) {
            error.setText(R.string.error_field_required);
            return false;
        }
        // matches() needs the whole string to match: "abcdef" fails because it has no digit,
        // "abc12" fails because it has only five characters, and "abc123" passes.
        if(!PASSWORD_PATTERN.matcher(pw).matches()) {
            error.setText(R.string.error_password_weak);
            return false;
        }
        error.setText(null);
        return true;
    }

    @Override public int statusColor() {
        return R.color.signup_background_password;
    }

    @Override public int bgColor() {
        return R.color.signup_background_password;
    }
}
