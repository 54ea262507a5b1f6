/*
 * The credit-card step of onboarding, reusing AddCreditCardFragment with an empty argument bundle.
 * It applies its own background colour on resume and reports a successful add to tracking.
 */
package com.landano.ui.signup.on_boarding;

import android.os.Bundle;

import com.landano.R;
import com.landano.data.utils.AnimUtils;
import com.landano.ui.add_credit_card.AddCreditCardFragment;

public class OnBoardingCreditCardFragment extends AddCreditCardFragment {

    public static OnBoardingCreditCardFragment newInstance() {
        Bundle fragmentArgs = new Bundle();
        OnBoardingCreditCardFragment presenter = new OnBoardingCreditCardFragment();
        presenter.setArguments(fragmentArgs);
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnimUtils.animateBackground(
                getActivity(),
                R.color.onboarding_add_credit_card_background,
                R.color.onboarding_add_credit_card_background
        );
    }

    @Override
    public void onAddedSuccessfully() {
        // The card's expiry, taken from getExpiry, is sent along with the tracking event.
        trackingHelper().addCreditCardOnBoarding(getExpiry());
    }
}
