package com.landano.ui.order_history;

import java.util.List;

import rx.Observable;

import landano.api.model.Order;

/**
 * Contract for the order history screen.
 */
public interface OrderHistoryView {

    void showOrders(List<Order> orders);

    void showLoadError();

    void toggleLoading(boolean show);

    void navToOrderDetails(Order order);

    Observable<Order> orderClicks();

    /**
     * Each emission fetches the history again.
     */
    Observable<Void> retryClicks();
}
