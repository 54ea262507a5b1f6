/*
 * Carries a phone string and a boolean that says whether the PIN code fragment should be shown.
 * Both are fixed at construction.
 */
package com.landano.data.events;

import android.support.annotation.Nullable;

public class VerifyPhoneEvent extends BaseEvent {
    public static final String TYPE = "VerifyPhoneEvent";

    /**
     * Null is accepted by the constructor, so phone() may return null.
     */
    @Nullable
    private final String phone;
    @Nullable
    private final boolean showPinCodeFragment;

    public VerifyPhoneEvent(String phone, boolean showPinCodeFragment) {
        this.phone = phone;
        this.showPinCodeFragment = showPinCodeFragment;
    }

    public String phone() {
        return phone;
    }

    /**
     * Returns the flag exactly as it was passed to the constructor; the event has no default for
     * it.
     */
    public boolean showPinCodeFragment() {
        return this.showPinCodeFragment;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
