/*
 * Carries one phone string, which is stored and returned unchanged with no format check.
 */
package com.landano.data.events;

public class VerifyLaterEvent extends BaseEvent {
    public static final String TYPE = "VerifyLaterEvent";

    private final String phone;

    public VerifyLaterEvent(String phone) {
        this.phone = phone;
    }

    public String phone() {
        return phone;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
