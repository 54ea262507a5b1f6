/*
 * Carries a list of LiveOrder objects to its receivers.
 */
package com.landano.data.events;

import com.landano.data.api.live_orders.LiveOrder;

import java.util.List;

public class LiveOrdersPublishEvent extends BaseEvent {
    public static final String TYPE = "LiveOrdersPublishEvent";

    private final List<LiveOrder> liveOrders;

    public LiveOrdersPublishEvent(List<LiveOrder> liveOrders) {
        this.liveOrders = liveOrders;
    }

    /**
     * Returns the list exactly as it was given to the constructor; no filtering by order state
     * happens here.
     */
    public List<LiveOrder> pendingOrders() {
        return liveOrders;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
