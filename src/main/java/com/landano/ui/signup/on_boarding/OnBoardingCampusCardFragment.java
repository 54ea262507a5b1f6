/*
 * The campus-card step of onboarding, reusing AddCampusCardFragment. It passes the form fields in
 * as arguments, applies the onboarding background colour when resumed and reports a successful add
 * to tracking.
 */
package com.landano.ui.signup.on_boarding;

import android.os.Bundle;

import com.landano.R;
import com.landano.data.utils.AnimUtils;
import com.landano.ui.add_campus_card.AddCampusCardFragment;

import java.util.ArrayList;
import java.util.List;

import landano.api.model.CardFormField;

public class OnBoardingCampusCardFragment extends AddCampusCardFragment {

    public static OnBoardingCampusCardFragment newInstance(List<CardFormField> formFields) {
        Bundle fragmentArgs = new Bundle();
        OnBoardingCampusCardFragment presenter = new OnBoardingCampusCardFragment();
        fragmentArgs.putParcelableArrayList(EXTRA_FORM_FIELDS,
                new ArrayList<>(formFields));
        presenter.setArguments(fragmentArgs);
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start and end colours are the same resource, so the background ends on that colour.
        AnimUtils.animateBackground(
                getActivity(),
                R.color.onboarding_add_campus_card_background,
                R.color.onboarding_add_campus_card_background
        );
    }

    @Override
    public void onAddedSuccessfully() {
        trackingHelper().addCampusCardOnBoarding();
    }
}
