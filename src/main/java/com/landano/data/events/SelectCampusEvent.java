/*
 * Reports the outcome of a campus selection step: either a campus was added together with its card
 * form fields, or the step was skipped. The action code decides which case applies. The
 * constructor is private, so skip() and add() are the only ways to build an event.
 */
package com.landano.data.events;

import android.support.annotation.Nullable;

import java.util.List;

import landano.api.model.Campus;
import landano.api.model.CardFormField;

@SuppressWarnings("unused")
public class SelectCampusEvent extends BaseEvent {
    public static final String TYPE = "SelectCampusEvent";

    public static final int ACTION_ADDED = 1;
    public static final int ACTION_SKIPPED = 2;

    /**
     * Shared instance returned by every skip() call; both its campus and its formFields are null.
     */
    private static final SelectCampusEvent SKIPPED_INSTANCE = new SelectCampusEvent(ACTION_SKIPPED, null, null);

    private final int action;

    @Nullable
    private final Campus campus;
    @Nullable
    private final List<CardFormField> formFields;

    private SelectCampusEvent(int action, @Nullable Campus campus, @Nullable List<CardFormField> formFields) {
        this.action = action;
        this.campus = campus;
        this.formFields = formFields;
    }

    public static SelectCampusEvent skip() {
        return SKIPPED_INSTANCE;
    }

    public static SelectCampusEvent add(Campus campus, List<CardFormField> formFields) {
        return new SelectCampusEvent(ACTION_ADDED, campus, formFields);
    }

    /**
     * Returns null for skipped events, so check added() before relying on the value.
     */
    public Campus campus() {
        return campus;
    }

    /**
     * Also null for skipped events; for added events it is the list passed to add(), held by
     * reference.
     */
    public List<CardFormField> formFields() {
        return formFields;
    }

    public boolean skipped() {
        return this.action == ACTION_SKIPPED;
    }

    public boolean added() {
        return this.action == ACTION_ADDED;
    }

    @Override
    public String type() {
        return TYPE;
    }

}
