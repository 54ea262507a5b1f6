/*
 * The calls SelectCampusActivityPresenter makes on its screen: swapping between fragments, handing
 * over form fields, toggling a loading state and moving on to onboarding.
 */
package com.landano.ui.signup.campus_member;

import com.landano.data.events.SelectCampusEvent;

import java.util.List;

import landano.api.model.Campus;
import landano.api.model.CardFormField;

public interface SelectCampusActivityView {

    void showCampusMemberFragment(SelectCampusEvent selectCampusEvent);

    void showSelectCampus(Campus campus);

    void setFormFields(List<CardFormField> formFields);

    void toggleLoading(Boolean isLoading);

    void navToOnBoarding();
}
