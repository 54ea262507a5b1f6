/*
 * Records which taps have been seen: each row holds a tap id and the time it was added, with a
 * generated _id.
 */
package com.landano.data.db;

import android.content.ContentValues;

import com.landano.data.api.taps.Tap;

import org.threeten.bp.ZonedDateTime;

public class SeenTapDbItem {

    public static final String TABLE_NAME = "seen_taps";
    public static final String ID = "_id";
    public static final String TAP_ID = "tap_id";
    public static final String ADDED_TIME = "added_time";

    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    TAP_ID + " TEXT, " +
                    ADDED_TIME + " INTEGER" + ");";

    public static ContentValues valuesFrom(Tap tap, ZonedDateTime now) {
        ContentValues values = new ContentValues();
        values.put(TAP_ID, tap.id());
        // The time is stored as epoch milliseconds taken from the instant, so the zone of now does
        // not change the stored value.
        values.put(ADDED_TIME, now.toInstant().toEpochMilli());
        return values;
    }
}
