/*
 * First step of the login wizard: collects an email address, checks that it is non-empty and
 * matches the platform's email pattern, and on success writes it into the shared wizard data and
 * posts a next-navigation event on the bus. On each resume it refills the field from the wizard
 * data, moves the cursor to the end and forces the soft keyboard open.
 */
package com.landano.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class EmailFragment extends SignUpInFragment<LoginData> {
    public static final String TAG = "EmailFragment";

    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.next)
    View next;

    public static EmailFragment newInstance() {
        return new EmailFragment();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // The email is copied into the wizard data before the event is posted, so whoever advances
        // the wizard reads the new value; invalid input leaves the data unchanged and only shows
        // an error.
        next.setOnClickListener(view1 -> {
            if (validate()) {
                wizardData.setEmail(email.getText().toString());
                bus.post(NavigationEvent.next());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_email;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilling from the wizard data restores the address when the user returns from the
        // password step, and after recreation, because the activity restores the email from its
        // saved state.
        email.setText(wizardData.getEmail());
        email.requestFocus();
        email.setSelection(email.length());
        inputMethodManager.showSoftInput(email, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Empty text gets the required-field message; otherwise text not matching
     * Patterns.EMAIL_ADDRESS gets the invalid-email message, so "name@" fails for lack of a
     * domain; a previous error text is not cleared on success.
     */
    private boolean validate() {
        String text = email.getText().toString();

        if (TextUtils.isEmpty(text)) {
            error.setText(R.string.error_field_required);
            return false;
        } else {
            if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                return true;
            } else {
                error.setText(R.string.error_invalid_email);
                return false;
            }
        }
    }

    @Override
    public int statusColor() {
        return R.color.login_status_email;
    }

    @Override
    public int bgColor() {
        return R.color.login_background_email;
    }
}
