/*
 * The contract ShopQueuePresenter uses to read the order and shop ids and to push queue counts,
 * order rows, the ready state and the unavailable state.
 */
package com.landano.ui.shop_queue;

import com.landano.data.api.shop_queue_orders.ShopInfo;
import com.landano.data.api.shop_queue_orders.ShopQueueOrder;

import java.util.List;

public interface ShopQueueView {

    long orderId();

    long shopId();

    void displayUserData(ShopInfo shopInfo, int myPlacement, int ordersTotal);

    void showTvCurrentlyUnavailable();

    void displayOrders(List<ShopQueueOrder> shopQueueOrders);

    void toggleOrderReadyView(boolean showOrderReadyView);
}
