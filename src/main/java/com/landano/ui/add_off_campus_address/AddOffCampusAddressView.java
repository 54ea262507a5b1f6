/*
 * Contract the presenter drives: input streams for address text, address focus and submit clicks,
 * field getters and setters, switching between the address step and the details step, and error
 * and saving-progress display.
 */
package com.landano.ui.add_off_campus_address;

import rx.Observable;

public interface AddOffCampusAddressView {
    void toggleProgressSaving(boolean show);

    Observable<CharSequence> addressTextChanges();

    Observable<Boolean> addressFocusChanges();

    void addressAdded();

    /**
     * The presenter reads item clicks from this adapter and feeds predictions into it.
     */
    PlaceAutocompleteAdapter autocompleteAdapter();

    void showUnexpectedError();

    void showErrorAddressRequired();

    void clearErrors();

    void showErrorIncorrectPhone();

    void showErrorPhoneRequired();

    CharSequence getTextPhone();

    CharSequence getTextApartment();

    CharSequence getTextLabel();

    Observable<Void> submitClicks();

    void showAutocompleteConnectionError();

    void showStepOne();

    void showStepTwo();

    /**
     * The presenter treats step 0 as the address step and refuses to submit while on it.
     */
    int currentStep();

    void setTextAddress(final String address);

    void setTextPhone(CharSequence text);

    CharSequence getTextAddress();
}
