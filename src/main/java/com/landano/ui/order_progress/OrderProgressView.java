/*
 * The contract the presenter uses to read the order's ids and summary, push progress, success or
 * error, navigate, and receive back presses as a stream rather than handling them itself.
 */
package com.landano.ui.order_progress;

import android.content.Context;
import android.support.annotation.Nullable;

import rx.Observable;

import landano.api.model.OrderProgress;
import landano.api.model.OrderSummary;

public interface OrderProgressView {

    long orderProgressId();
    OrderSummary orderSummary();
    long shopId();

    void updateProgress(OrderProgress orderProgress);

    void showSuccess(OrderProgress orderProgress);

    void showError(@Nullable String errorText);

    void navToMain();

    void navToOrderDetails(long orderId);

    void performFinish();

    /**
     * Emits once per back press, and the activity does not close on its own.
     */
    Observable<Void> backPresses();

    Context getAppContext();

}
