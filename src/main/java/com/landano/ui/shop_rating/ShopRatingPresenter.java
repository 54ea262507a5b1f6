/*
 * Runs the shop rating screen: shows the shop, tracks the chosen star rating and ticked reasons,
 * then submits them through ApiHelper. onTakeView must read the ShopRating before addReasons,
 * because addReasons uses its image, text and reasons. Reasons are offered only for ratings below
 * the maximum, and submission closes the screen on success or re-enables submit on failure.
 */
package com.landano.ui.shop_rating;

import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.rxbinding.widget.RatingBarChangeEvent;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

import landano.api.LandanoResponse;
import landano.api.model.RatingReason;
import landano.api.model.ShopRating;
import landano.mvp.Presenter;

public class ShopRatingPresenter extends Presenter<ShopRatingView> {

    public static final String TAG = ShopRatingPresenter.class.getSimpleName();
    private static final int MAX_RATING = 5;

    private final ApiHelper apiHelper;
    private final SchedulerProvider schedulerProvider;
    private final TrackingHelper trackingHelper;
    /**
     * Updated on every checkbox event; a HashSet means ticking the same reason twice keeps one
     * entry.
     */
    private final Set<RatingReason> checkedReasons = new HashSet<>();

    private ShopRating shopRating;
    /**
     * Stays 0 until the user moves the rating bar, and submit is enabled only after that.
     */
    private float rating;

    @Inject
    public ShopRatingPresenter(ApiHelper apiHelper,
                               SchedulerProvider schedulerProvider,
                               TrackingHelper trackingHelper) {
        this.apiHelper = apiHelper;
        this.schedulerProvider = schedulerProvider;
        this.trackingHelper = trackingHelper;
    }

    @Override
    public String tag() {
        return TAG;
    }

    @Override
    protected void onTakeView(ShopRatingView shopRatingView) {
        trackingHelper.screenRating();
        setShopRating(shopRatingView);
        setMaxRating(shopRatingView);
        addReasons(shopRatingView);
        bindUiEvents();
    }

    private void setMaxRating(ShopRatingView shopRatingView) {
        shopRatingView.setMaxRating(MAX_RATING);
    }

    private void addReasons(ShopRatingView shopRatingView) {
        // Skips setup when the view already holds reasons, so taking the same view again does not
        // add duplicate boxes.
        if (shopRatingView.reasonsCount() == 0) {
            shopRatingView.displayThumbnail(shopRating.imageUrl());
            shopRatingView.displayTitle(shopRating.text());
            for (RatingReason reason : shopRating.reasons()) {
                shopRatingView.addReason(reason);
            }
        }
    }

    private void setShopRating(ShopRatingView shopRatingView) {
        // Keeps the first ShopRating read, so a later view does not replace it.
        if (shopRating == null) {
            shopRating = shopRatingView.shopRating();
        }
    }

    private void bindUiEvents() {
        // Only user-made changes count, which skips the value RxBinding emits on subscribe.
        addSubscription(view().ratingChanges()
                .filter(RatingBarChangeEvent::fromUser)
                .map(RatingBarChangeEvent::rating)
                .subscribe(this::onChangeRating));
        addSubscription(view().reasonCheckedChanges()
                .subscribe(this::onReasonCheckedChanged));
        addSubscription(view().submitClicks().subscribe(aVoid -> onClickSubmit()));
    }

    private void onChangeRating(float rating) {
        this.rating = rating;
        // A five-star rating hides the reasons; anything lower shows them.
        view().toggleReasons(rating < MAX_RATING);
        view().enableSubmitButton();
    }

    private void onReasonCheckedChanged(ReasonCheckedEvent reasonCheckedEvent) {
        final RatingReason reason = reasonCheckedEvent.reason();
        if (reasonCheckedEvent.isChecked()) {
            checkedReasons.add(reason);
        } else {
            checkedReasons.remove(reason);
        }
    }

    private void onClickSubmit() {
        view().toggleLoading(true);
        trackingHelper.sendRatingClicked(shopRating, rating);

        // For a rating of 5 the filter drops every reason, and toList still emits an empty list,
        // so the request is sent without reasons.
        Observable<LandanoResponse> responseObservable = Observable.from(checkedReasons)
                .filter(reason -> rating < MAX_RATING)
                .map(RatingReason::id)
                .toList()
                .flatMap(checkedReasonsIds -> apiHelper.rateShop(
                        shopRating.shopId(),
                        (int) rating,
                        shopRating.style(),
                        commentText(),
                        checkedReasonsIds))
                .compose(schedulerProvider.apply());

        // The view is read once here for the loading toggle and the error path.
        final ShopRatingView shopRatingView = view();
        responseObservable.compose(LoadingTransformer.apply(shopRatingView::toggleLoading))
                .subscribe(response -> {
                    view().showRatingSubmitted();
                    view().performFinish();
                }, throwable -> {
                    Log.e(TAG, "Rating submission failed", throwable);
                    shopRatingView.enableSubmitButton();
                });
    }

    private String commentText() {
        final String commentString = view().commentText();
        // An empty comment is sent as null instead of an empty string.
        return TextUtils.isEmpty(commentString) ? null : commentString;
    }
}
