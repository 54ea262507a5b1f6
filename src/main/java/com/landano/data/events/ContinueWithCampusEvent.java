/*
 * Carries one Campus to continue with. It is set apart from other campus-carrying events only by
 * its TYPE string.
 */
package com.landano.data.events;

import landano.api.model.Campus;

public class ContinueWithCampusEvent extends BaseEvent {
    public static final String TYPE = "ContinueWithCampusEvent";

    private final Campus campus;

    public ContinueWithCampusEvent(Campus campus) {
        this.campus = campus;
    }

    public Campus campus() {
        return campus;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
