package com.landano.ui.signup.campus_member;

import android.content.Context;
import android.support.annotation.Nullable;

import rx.Observable;

import landano.api.model.Campus;

/**
 * Screen that asks whether the user belongs to a campus, driven by IsCampusMemberPresenter.
 */
public interface IsCampusMemberView {

    /**
     * The campus the screen was opened for. Null means the presenter looks for the campus closest
     * to the device.
     */
    @Nullable
    Campus campus();

    void renderCampus(Campus campus);

    Observable<Void> continueClicks();

    Observable<Void> changeClicks();

    void toggleLoading(boolean loading);

    void showUnexpectedError();

    Context getAppContext();
}
