/*
 * Contract that the Club Landano presenter drives: methods that render each screen state, streams
 * of button clicks, and accessors for screen inputs. The presenter subscribes to the click streams
 * and reads plan() and resultData() when it takes the view.
 */
package com.landano.ui.club_landano;

import android.content.Intent;

import rx.Observable;

import landano.api.model.ClubLandanoPlan;
import landano.api.model.Tender;
import landano.api.model.UserClubSubscription;

public interface ClubLandanoView {
    void populateTenderData(Tender tender);

    void populateNoTender();

    /**
     * clubReference receives the plan's club shop value.
     */
    void showTenderSelection(long clubReference);

    void showClubNotAvailable();

    void showNotSubscribed();

    void populateButtonIn(String title, String subtitle, String text, String colorHex, String imageUrl);

    void populateButtonOut(String title, String subtitle, String text, String colorHex, String imageUrl);

    /**
     * Each stream emits one item per click; the presenter subscribes to it when it renders the
     * matching state.
     */
    Observable<Void> noSubscriptionInButtonClicks();

    Observable<Void> noSubscriptionOutButtonClicks();

    Observable<Void> tenderClicks();

    void showSubscribed(ClubLandanoPlan plan, UserClubSubscription subscription);

    Observable<Void> hasSubscriptionButtonClicks();

    void showNotInClubButHasSubscription(ClubLandanoPlan plan, UserClubSubscription subscription);

    void setTextPlanTitle(String title, String colorHex);

    void setTextPlanSubtitle(String subtitle, String colorHex);

    void setTextPlanDescription(String description, String colorHex);

    void loadBackground(String url);

    void toggleProgress(boolean show);

    /**
     * True means the initial load failed; false means a subscribe or cancel call failed.
     */
    void showUnexpectedError(boolean subscribing);

    void showErrorHasToSelectTender(long clubReference);

    void setResultSuccess();

    /**
     * A non-null plan makes the presenter skip the API call for club data.
     */
    ClubLandanoPlan plan();

    /**
     * Intent returned from the payment method screen; the presenter reads it once when it takes
     * the view.
     */
    Intent resultData();
}
