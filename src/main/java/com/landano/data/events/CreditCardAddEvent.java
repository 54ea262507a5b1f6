/*
 * Signal with no payload; receivers recognize it only through its fixed TYPE value.
 */
package com.landano.data.events;

public class CreditCardAddEvent extends BaseEvent {
    public static final String TYPE = "CreditCardAddEvent";

    @Override
    public String type() {
        return TYPE;
    }
}
