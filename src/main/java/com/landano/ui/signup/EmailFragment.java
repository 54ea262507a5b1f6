/*
 * First step of the sign-up wizard: it collects an email and, once the email passes validation,
 * stores it in the shared wizard data and posts a next navigation event on the bus. onResume
 * refills the field from that data, so going back to this step shows the earlier entry, then
 * focuses the field with the soft keyboard.
 */
package com.landano.ui.signup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.landano.R;
import com.landano.data.events.NavigationEvent;
import com.landano.ui.base.SignUpInFragment;

@SuppressWarnings("unused")
public class EmailFragment extends SignUpInFragment<SignUpData> {

    @BindView(R.id.email) EditText email;
    @BindView(R.id.error) TextView error;
    @BindView(R.id.next) View next;

    public static EmailFragment newInstance() {
        return new EmailFragment();
    }

    @Override protected int getLayoutResId() {
        return R.layout.signup_email;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        email.setOnEditorActionListener(new OnActionDone(this::next));
        next.setOnClickListener(v -> next());
    }

    @Override public void onResume() {
        super.onResume();
        email.setText(wizardData.getEmail());
        email.requestFocus();
        // Puts the cursor after the restored text rather than before it.
        email.setSelection(email.length());
        inputMethodManager.showSoftInput(email, InputMethodManager.SHOW_IMPLICIT);
    }

    private void next() {
        if(validate()) {
            wizardData.setEmail(email.getText().toString());
            bus.post(NavigationEvent.next());
        }
    }

    private boolean validate() {
        if(TextUtils.isEmpty(email.getText())) {
            setError(R.string.error_field_required);
            return false;
        }
        if(!Patterns.EMAIL_ADDRESS.matcher(email.getText()).matches()) {
            setError(R.string.error_invalid_email);
            return false;
        }
        setError(null);
        return true;
    }

    /**
     * Null clears the text and removes the error view from layout (GONE); a resource id sets that
     * string and makes the view visible.
     */
    public void setError(@StringRes Integer errorResId) {
        if(errorResId == null) {
            error.setText(null);
            error.setVisibility(View.GONE);
        } else {
            error.setText(errorResId);
            error.setVisibility(View.VISIBLE);
        }
    }

    @Override public int statusColor() {
        return R.color.signup_background_email;
    }

    @Override public int bgColor() {
        return R.color.signup_background_email;
    }

}
