/*
 * Pairs a phone string with a PIN code string. The code may be null, so receivers get the phone
 * either with or without a code.
 */
package com.landano.data.events;

import android.support.annotation.Nullable;

public class VerifyPhoneCodeEvent extends BaseEvent {
    public static final String TYPE = "VerifyPhoneCodeEvent";

    private final String phone;
    @Nullable
    private final String pinCode;

    public VerifyPhoneCodeEvent(String phone, String code) {
        this.phone = phone;
        this.pinCode = code;
    }

    public String phone() {
        return phone;
    }

    /**
     * Can return null when no code was given to the constructor.
     */
    public String pinCode() {
        return pinCode;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
