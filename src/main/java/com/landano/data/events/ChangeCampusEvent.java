/*
 * Carries the Campus chosen in a campus change. The object is stored and returned as passed, and
 * null is not rejected.
 */
package com.landano.data.events;

import landano.api.model.Campus;

public class ChangeCampusEvent extends BaseEvent {
    public static final String TYPE = "ChangeCampusEvent";

    private final Campus campus;

    public ChangeCampusEvent(Campus campus) {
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
