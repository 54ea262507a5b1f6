/*
 * Operations PromoCodesPresenter needs from the screen: input text, submit clicks, loading state,
 * result dialogs, and finish actions deferred until a dialog is dismissed.
 */
package com.landano.ui.promo_codes;

import android.support.annotation.Nullable;

import rx.Observable;
import rx.functions.Action0;

public interface PromoCodesView {
    CharSequence getTextPromoCode();

    Observable<Void> submitClicks();

    void showSuccess(String message, Action0 onDismiss);

    void showError(@Nullable String message, Action0 onDismiss);

    void toggleLoading(boolean shouldLoad);

    Action0 setPositiveResultAndFinish();
    Action0 setNegativeResultAndFinish();
}
