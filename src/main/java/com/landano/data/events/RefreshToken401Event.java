package com.landano.data.events;

/*
* Event that is triggered upon token refresh api endpoint returning a 401 error.
* */
public class RefreshToken401Event extends BaseEvent {
    /**
     * Kept separate from RefreshTokenErrorEvent so a 401 can be handled on its own.
     */
    public static final String TYPE = "RefreshToken401Event";

    @Override
    public String type() {
        return TYPE;
    }
}
