/*
 * Carries a tap count as a plain int. No range check is made, so zero or negative values pass
 * through unchanged.
 */
package com.landano.data.events;

public class TapsBadgeUpdateEvent extends BaseEvent {
    public static final String TYPE = "TapsBadgeUpdateEvent";

    private final int tapsCount;

    public TapsBadgeUpdateEvent(final int tapsCount) {
        this.tapsCount = tapsCount;
    }

    @Override
    public String type() {
        return TYPE;
    }

    public int tapsCount() {
        return tapsCount;
    }
}
