/*
 * Carries the id of an order to cancel plus an optional reason. It can be built directly or
 * through one of the two newInstance factories.
 */
package com.landano.data.events;

import android.support.annotation.Nullable;

public class CancelOrderClickEvent extends BaseEvent {
    public static final String TYPE = "CancelOrderClickEvent";

    final long orderId;
    /**
     * This is null when the event is built through newInstance(long), or when null is passed in
     * directly.
     */
    @Nullable
    final String reason;

    public CancelOrderClickEvent(long orderId, String reason) {
        this.orderId = orderId;
        this.reason = reason;
    }

    public long orderId() {
        return orderId;
    }

    public String reason() {
        return reason;
    }

    @Override
    public String type() {
        return TYPE;
    }

    /**
     * Shorthand for a cancellation with no reason, so reason() returns null.
     */
    public static CancelOrderClickEvent newInstance(long orderId) {
        return new CancelOrderClickEvent(orderId, null);
    }

    public static CancelOrderClickEvent newInstance(long orderId, String reason) {
        return new CancelOrderClickEvent(orderId, reason);
    }

}
