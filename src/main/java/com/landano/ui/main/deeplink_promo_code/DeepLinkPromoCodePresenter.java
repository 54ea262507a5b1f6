/*
 * Submits a promo code to the API once a view is attached and routes the response to that view as
 * success, server error or unexpected error. On attach it first subscribes to the view's retry
 * stream, then submits at once if the view holds a code. Only a response without the error flag is
 * also recorded through the tracking helper.
 */
package com.landano.ui.main.deeplink_promo_code;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import landano.mvp.Presenter;

public class DeepLinkPromoCodePresenter extends Presenter<DeepLinkPromoCodeView> {
    public static final String TAG = DeepLinkPromoCodePresenter.class.getSimpleName();
    private final ApiHelper apiHelper;
    private final SchedulerProvider scheduler;
    private final TrackingHelper trackingHelper;

    @SuppressWarnings("unused")
    @Inject public DeepLinkPromoCodePresenter(
            final ApiHelper apiHelper,
            final SchedulerProvider scheduler,
            final TrackingHelper trackingHelper) {
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
        this.trackingHelper = trackingHelper;
    }

    @Override protected void onTakeView(final DeepLinkPromoCodeView view) {
        // Subscribed before the first submission so that retries are handled. Each retry reads the
        // code from the view again rather than reusing a captured value.
        addSubscription(view.submitRetryClicks()
                .subscribe(aVoid -> submitPromoCode(view.promoCode())));

        // With no code, no request is made and no dialog appears.
        if (view.promoCode() != null) {
            submitPromoCode(view.promoCode());
        }
    }

    private void submitPromoCode(final String promoCode) {
        addSubscription(apiHelper.promoCode(promoCode)
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(view()::toggleLoading))
                .subscribe(promoCodeResponse -> {
                    // The response's own error flag selects the server-message dialog, so a
                    // reachable server that rejects the code is not treated as a failure. A
                    // response with the flag unset is tracked, then shown as success.
                    if (promoCodeResponse.error()) {
                        view().showError(promoCodeResponse.text());
                    } else {
                        trackingHelper.promoCode(promoCode);
                        view().showSuccess(promoCodeResponse.text());
                    }
                }, throwable -> {
                    // Request failures land here and open the dialog that offers Retry or Cancel.
                    view().showUnexpectedError();
                }));
    }

    @Override public String tag() {
        return TAG;
    }
}
