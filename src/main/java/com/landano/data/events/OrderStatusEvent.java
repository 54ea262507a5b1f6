/*
 * Bundles an order's status, its details and the related shop into one event, so a receiver gets
 * all three from a single object. All three are fixed at construction, and none of them is checked
 * for null.
 */
package com.landano.data.events;

import landano.api.model.OrderDetails;
import landano.api.model.OrderStatus;
import landano.api.model.Shop;

public class OrderStatusEvent extends BaseEvent {
    public static final String TYPE = "OrderStatusEvent";

    private final OrderStatus orderStatus;

    private final OrderDetails orderDetails;

    private final Shop shop;

    public OrderStatusEvent(OrderStatus orderStatus, OrderDetails orderDetails, Shop shop) {
        this.orderStatus = orderStatus;
        this.orderDetails = orderDetails;
        this.shop = shop;
    }

    public OrderStatus orderStatus() {
        return orderStatus;
    }

    public OrderDetails orderDetails() {
        return orderDetails;
    }

    public Shop shop() {
        return shop;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
