/*
 * Contract the presenter drives. The view exposes click streams, field values, validation and a
 * pending activity result, and the presenter tells it which fields, progress, errors or dialogs to
 * show.
 */
package com.landano.ui.add_campus_card;

import com.landano.data.ActivityResult;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action0;

import landano.api.model.CardFormField;

public interface AddCampusCardView {

    void takeFormFields(List<CardFormField> formFields);

    void showError(String error);

    void showNoCampusError();

    void showUnexpectedError();

    void onAddedSuccessfully();

    Observable<Void> submitClicks();

    Observable<Void> skipClicks();

    Observable<Void> errorRefreshes();

    void toggleProgress(boolean show);

    void toggleErrorLoadingForm(boolean show);

    /**
     * Returns null when there is no pending result; the presenter then does nothing with it.
     */
    ActivityResult consumeActivityResult();

    void showShibbolethError();

    Map<String, String> fieldValues();

    boolean validateForm();

    /**
     * A null return tells the presenter to build the fields from the user's campus.
     */
    List<CardFormField> startupFormFields();

    void showCreatePinDialog(Action0 callback);
}
