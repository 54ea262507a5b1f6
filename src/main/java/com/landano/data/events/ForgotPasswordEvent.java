/*
 * Carries no data, so its type string alone identifies the signal.
 */
package com.landano.data.events;

public class ForgotPasswordEvent extends BaseEvent {
    public static final String TYPE = "ForgotPasswordEvent";

    @Override public String type() {
        return TYPE;
    }
}
