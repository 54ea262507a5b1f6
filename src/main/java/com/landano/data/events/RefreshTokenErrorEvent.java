package com.landano.data.events;

/*
* Event that is triggered upon any(except 401) error from the token refresh endpoint.
* */
public class RefreshTokenErrorEvent extends BaseEvent {
    /**
     * A 401 from the same endpoint goes out as RefreshToken401Event instead.
     */
    public static final String TYPE = "RefreshTokenErrorEvent";

    @Override
    public String type() {
        return TYPE;
    }
}
