/*
 * The screen operations OnBoardingPresenter calls to show each onboarding step, toggle loading and
 * finish. It also exposes the card form fields, which may be null.
 */
package com.landano.ui.signup.on_boarding;

import java.util.List;

import landano.api.model.CardFormField;
import landano.api.model.SchoolAffiliation;

public interface OnBoardingView {

    void showSelectSchoolAffiliation(List<SchoolAffiliation> schoolAffiliations);

    void showAddCampusCard();

    void showAddCreditCard();

    void navToMain();

    void toggleLoading(Boolean b);

    List<CardFormField> formFields();
}
