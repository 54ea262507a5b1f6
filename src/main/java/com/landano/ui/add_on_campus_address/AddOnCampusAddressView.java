package com.landano.ui.add_on_campus_address;

import rx.Observable;

/**
 * Contract the presenter drives. Step 0 picks the campus, step 1 a location (building) of that
 * campus, and step 2 collects room, phone and label.
 */
public interface AddOnCampusAddressView {
    Observable<CharSequence> campusTextChanges();

    Observable<Boolean> campusFocusChanges();

    Observable<Boolean> locationFocusChange();

    Observable<CharSequence> locationTextChanges();

    void toggleLoadingLocations(boolean loading);

    void toggleProgressSaving(boolean isSaving);

    void showErrorLoadingLocations();

    void setTextLocation(String string);

    void showErrorSelectCampus();

    void showStepOne();

    void showStepTwo();

    void showStepThree();

    /**
     * 0, 1 or 2, for the step shown last.
     */
    int currentStep();

    CampusAutocompleteAdapter campusAdapter();

    CampusLocationsAdapter locationsAdapter();

    Observable<Void> submitClicks();

    CharSequence getTextLabel();

    CharSequence getTextPhone();

    CharSequence getTextRoom();

    void setTextPhone(CharSequence phoneNumber);

    void setTextCampus(CharSequence name);

    void showErrorSelectLocation();

    void showErrorRoomRequired();

    void showErrorPhoneRequired();

    void showErrorIncorrectPhone();

    void showUnexpectedError();

    void addressAdded();
}
