/*
 * Reports a failed login, with an optional error message string.
 */
package com.landano.data.events;

import android.support.annotation.Nullable;

public class LoginFailedEvent extends BaseEvent {
    public static final String TYPE = "LoginFailedEvent";

    @Nullable
    final String errorResText;

    public LoginFailedEvent(String errorResText) {
        this.errorResText = errorResText;
    }

    /**
     * May return null, because the constructor accepts a null message.
     */
    public String errorText() {
        return errorResText;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
