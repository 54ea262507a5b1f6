/*
 * Turns a list of shop queue orders and the user's own order id into one Epoxy OrderModel_ row per
 * order, flagging the user's row so it can be shown differently.
 */
package com.landano.ui.shop_queue;

import com.airbnb.epoxy.Typed2EpoxyController;
import com.landano.data.api.shop_queue_orders.ShopQueueOrder;

import java.util.List;

import javax.inject.Inject;

public class ShopQueueOrdersController extends Typed2EpoxyController<List<ShopQueueOrder>, Long> {

    @Inject
    ShopQueueOrdersController() {
    }

    @Override
    protected void buildModels(final List<ShopQueueOrder> shopQueueOrders, Long myOrderId) {
        // An empty list adds no models, so the list is cleared.
        if (shopQueueOrders.size() == 0) {
            return;
        }

        for (ShopQueueOrder shopQueueOrder : shopQueueOrders) {
            addOrderModel(shopQueueOrder, shopQueueOrder.id() == myOrderId);
        }
    }

    private void addOrderModel(ShopQueueOrder shopQueueOrder, boolean isMyOrder) {
        // The order id is the model id, which Epoxy uses to match rows between rebuilds.
        new OrderModel_()
                .id(shopQueueOrder.id())
                .shopQueueOrder(shopQueueOrder)
                .myOrder(isMyOrder)
                .addTo(this);
    }
}
