/*
 * Contract for a shop-rating screen. Setters show the title, thumbnail, star limit, loading state
 * and reason rows, and three Observables stream rating changes, submit clicks and reason check
 * toggles back to whoever drives the screen.
 */
package com.landano.ui.shop_rating;

import com.jakewharton.rxbinding.widget.RatingBarChangeEvent;

import rx.Observable;

import landano.api.model.RatingReason;
import landano.api.model.ShopRating;

public interface ShopRatingView {
    void performFinish();
    void enableSubmitButton();
    void displayTitle(String title);
    void displayThumbnail(String url);
    void setMaxRating(int stars);
    void toggleLoading(boolean isLoading);
    void toggleReasons(boolean show);
    void addReason(RatingReason ratingReason);
    int reasonsCount();
    void showRatingSubmitted();
    String commentText();

    Observable<RatingBarChangeEvent> ratingChanges();
    Observable<Void> submitClicks();
    Observable<ReasonCheckedEvent> reasonCheckedChanges();

    ShopRating shopRating();
}
