/*
 * Event with no payload, identified only by its fixed TYPE constant.
 */
package com.landano.data.events;

public class ShowCheckoutEvent extends BaseEvent {
    public static final String TYPE = "ShowCheckoutEvent";

    @Override
    public String type() {
        return TYPE;
    }

}
