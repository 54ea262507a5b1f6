/*
 * Contract the add-card presenter drives: it supplies card fields and expiry text, exposes skip
 * and submit click streams, and receives calls for progress, errors, PIN creation and success.
 */
package com.landano.ui.add_credit_card;

import rx.Observable;
import rx.functions.Action0;

public interface AddCreditCardView {
    String getHoldersName();

    String getCardNumber();

    String getZipCode();

    String getExpiry();

    String getCvv();

    boolean validate();

    void toggleProgress(boolean show);

    void showCreatePinDialog(Action0 onSuccess);

    boolean shouldSubmitOnResume();

    void setTextName(String name);

    Observable<Void> skipClicks();

    Observable<Void> submitClicks();

    void showServerError(String reason);

    void showUnexpectedError();

    void onAddedSuccessfully();
}
