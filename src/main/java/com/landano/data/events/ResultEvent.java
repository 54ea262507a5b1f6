/*
 * Carries an arbitrary Parcelable result. Instances are created only through create() or empty(),
 * because the constructor is private.
 */
package com.landano.data.events;

import android.os.Parcelable;

public class ResultEvent extends BaseEvent {
    public static final String TYPE = "ResultEvent";

    private final Parcelable result;

    public static ResultEvent create(Parcelable parcelable) {
        return new ResultEvent(parcelable);
    }

    private ResultEvent(Parcelable result) {
        this.result = result;
    }

    public Parcelable result() {
        return result;
    }

    @Override
    public String type() {
        return TYPE;
    }

    /**
     * Builds a new event with a null result on each call, so result() returns null for that event.
     */
    public static ResultEvent empty() {
        return new ResultEvent(null);
    }
}
