package com.landano.data.events;

/**
 * Carries no payload; only its TYPE string identifies it.
 */
public class SelectSchoolAffiliationEvent extends BaseEvent {
    public static final String TYPE = "SelectSchoolAffiliationEvent";

    @Override
    public String type() {
        return TYPE;
    }
}
