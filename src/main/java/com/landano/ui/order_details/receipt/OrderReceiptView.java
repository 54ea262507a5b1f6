/*
 * Contract the receipt presenter drives: it reads the order id and the populated state, and pushes
 * loading, data and error states back.
 */
package com.landano.ui.order_details.receipt;

import rx.Observable;

import landano.api.model.OrderDetails;

public interface OrderReceiptView {
    long orderId();

    void toggleLoading(boolean visible);

    boolean isPopulated();

    void showOrderDetails(OrderDetails orderDetails);

    void showLoadingError();

    void showOrderFailed();

    Observable<Void> reloadClicks();
}
