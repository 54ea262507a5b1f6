/*
 * Event with no payload, recognized only by its fixed type name.
 */
package com.landano.data.events;

public class CampusCardAddEvent extends BaseEvent {
    public static final String TYPE = "CampusCardAddEvent";

    @Override
    public String type() {
        return TYPE;
    }
}
