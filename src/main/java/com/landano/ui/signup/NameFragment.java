/*
 * Third sign-up step: it takes one full-name field, splits it into first and last name in the
 * shared wizard data, then posts a next navigation event. It also makes part of the
 * terms-of-service line a link that opens the terms screen. onResume rebuilds the field from the
 * stored names and focuses it with the soft keyboard.
 */
package com.landano.ui.signup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.landano.R;
import com.landano.data.events.NavigationEvent;
import com.landano.ui.base.SignUpInFragment;
import com.landano.ui.club_landano.TermsOfServiceActivity;

public class NameFragment extends SignUpInFragment<SignUpData> {

    @BindView(R.id.name) EditText name;
    @BindView(R.id.terms_of_service) TextView termsOfService;
    @BindView(R.id.next) View next;
    @BindView(R.id.error) TextView error;

    public static NameFragment newInstance() {
        return new NameFragment();
    }

    @Override protected int getLayoutResId() {
        return R.layout.signup_name;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        name.setOnEditorActionListener(new OnActionDone(this::next));
        next.setOnClickListener(v -> next());
        initTermsOfService();
    }

    @Override public void onResume() {
        super.onResume();
        String firstName = wizardData.getFirstName();
        // A missing last name becomes empty and a missing first name leaves the field blank. For
        // example, first "Ann" with no last name yields "Ann ", and next() trims that trailing
        // space again.
        String lastName = wizardData.getLastName() != null ? wizardData.getLastName() : "";
        String fullName = firstName != null ? firstName + " " + lastName: null;
        name.setText(fullName);
        name.requestFocus();
        name.setSelection(name.length());
        inputMethodManager.showSoftInput(name, InputMethodManager.SHOW_IMPLICIT);
    }

    private void next() {
        if(validate()) {
            // Limit 2 keeps everything after the first whitespace run as the last name: "  Ann
            // Marie Lee " gives "Ann" and "Marie Lee", while a single word leaves the last name
            // null.
            String[] fullName = name.getText().toString().trim().split("\\s+", 2);
            String firstName = fullName[0];
            String lastName = fullName.length > 1 ? fullName[1] : null;
            wizardData.setFirstName(firstName);
            wizardData.setLastName(lastName);
            bus.post(NavigationEvent.next());
        }
    }

    private boolean validate() {
        // Whitespace-only input counts as empty, matching the trim used when splitting.
        if(TextUtils.isEmpty(name.getText().toString().trim())) {
            error.setText(R.string.error_field_required);
            return false;
        }
        return true;
    }

    private void initTermsOfService() {
        String agreeTosRaw = getString(R.string.agree_to_the_terms_of_service);
        SpannableString agreeTos = new SpannableString(agreeTosRaw);
        // The link covers characters 32 up to, but not including, 48, so the resource text must be
        // at least 48 characters long.
        agreeTos.setSpan(new ClickableSpan() {
            @Override public void onClick(View widget) {
                TermsOfServiceActivity.start(getActivity());
            }

            @Override public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.white));
            }
        }, 32, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsOfService.setText(agreeTos);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        termsOfService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override public int statusColor() {
        return R.color.signup_background_name;
    }

    @Override public int bgColor() {
        return R.color.signup_background_name;
    }
}
