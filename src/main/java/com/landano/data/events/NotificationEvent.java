/*
 * Wraps a single Notification model so it can travel as an event; the object is returned exactly
 * as it was passed to the constructor.
 */
package com.landano.data.events;

import landano.api.model.Notification;

public class NotificationEvent extends BaseEvent {
    public static final String TYPE = "NotificationEvent";

    private final Notification notification;

    public NotificationEvent(Notification notification) {
        this.notification = notification;
    }

    public Notification notification() {
        return notification;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
