/*
 * Handles promo code submission for a PromoCodesView. Once a view is taken it records the screen
 * and subscribes to submit clicks; each click reads and trims the code, sends it through ApiHelper
 * and shows a success or error dialog built from the response.
 */
package com.landano.ui.promo_codes;

import android.text.TextUtils;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.PromoCodeResponse;
import landano.mvp.Presenter;

public class PromoCodesPresenter extends Presenter<PromoCodesView> {

    private final TrackingHelper trackingHelper;
    public static final String TAG = "PromoCodesPresenter";
    private final ApiHelper apiHelper;
    private final SchedulerProvider scheduler;

    @Inject
    public PromoCodesPresenter(final ApiHelper apiHelper, final SchedulerProvider scheduler, final TrackingHelper trackingHelper) {
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
        this.trackingHelper = trackingHelper;
    }

    @Override
    protected void onTakeView(final PromoCodesView view) {
        trackingHelper.screenPromoCode();
        addSubscription(view.submitClicks().subscribe(ignore -> submit()));
    }

    private void submit() {
        final String code = view().getTextPromoCode().toString().trim();
        // Blank input such as "   " trims to empty and returns without a request or any message.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        final Observable<PromoCodeResponse> promoObservable = apiHelper.promoCode(code).compose(scheduler.apply());
        addSubscription(promoObservable
                .compose(LoadingTransformer.apply(view::toggleLoading))
                .subscribe(response -> {
                            // A response can carry an error flag with its own text, shown with the
                            // negative finish action. A failed request instead reaches the second
                            // callback, which shows the generic message with a no-op dismissal, so
                            // the screen stays open.
                            if (response.error()) {
                                view().showError(response.text(), view().setNegativeResultAndFinish());
                            } else {
                                // The code is tracked only when it was accepted.
                                trackingHelper.promoCode(code);
                                view().showSuccess(response.text(),view().setPositiveResultAndFinish());
                            }
                        }
                        , error -> view().showError(null, () -> {
                        })));
    }

    @Override
    public String tag() {
        return TAG;
    }
}
