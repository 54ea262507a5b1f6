/*
 * Contract between the promo-code presenter and its screen: the code to submit, retry taps and the
 * result displays.
 */
package com.landano.ui.main.deeplink_promo_code;

import rx.Observable;

public interface DeepLinkPromoCodeView {

    String promoCode();

    void toggleLoading(boolean isLoading);

    void showError(String message);

    void showUnexpectedError();

    void showSuccess(String message);

    Observable<Void> submitRetryClicks();
}
