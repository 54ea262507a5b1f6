/*
 * Failure signal with no data, recognized solely by its TYPE constant.
 */
package com.landano.data.events;

public class VerificationFailedEvent extends BaseEvent {
    public static final String TYPE = "VerificationFailedEvent";

    @Override
    public String type() {
        return TYPE;
    }
}
