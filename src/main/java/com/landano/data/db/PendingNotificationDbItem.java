/*
 * Maps Notification objects to and from rows of the pending_notifications table. CREATE_TABLE
 * defines the schema that DbOpenHelper runs on create. valuesFrom turns a Notification into
 * ContentValues keyed by the column constants, and MAPPER builds a Notification back from a cursor
 * row using the same constants, so a stored notification reads back with the same field values.
 */
package com.landano.data.db;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import landano.api.model.Notification;

public class PendingNotificationDbItem {
    public static final String TABLE_NAME = "pending_notifications";
    public static final String ID = "_id";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String SCREEN = "screen";
    public static final String CANCEL_BUTTON = "cancel_button";
    public static final String ADDITIONAL_BUTTON = "additional_button";
    public static final String TYPE = "type";
    public static final String ACTION = "action";
    public static final String LINK = "link";
    public static final String IMAGE_URL = "image_url";
    public static final String IMAGE_TYPE = "image_type";
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String ACTION_PARAMS_RAW = "action_params_raw";

    /**
     * Every column except the key and notification_type is TEXT; notification_type is INTEGER
     * because MAPPER reads it back as an int.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    ID + " INTEGER PRIMARY KEY, " +
                    TITLE + " TEXT, " +
                    DESCRIPTION + " TEXT," +
                    SCREEN + " TEXT," +
                    CANCEL_BUTTON + " TEXT," +
                    ADDITIONAL_BUTTON + " TEXT, " +
                    TYPE + " TEXT, " +
                    ACTION + " TEXT, " +
                    LINK + " TEXT, " +
                    IMAGE_URL + " TEXT, " +
                    IMAGE_TYPE + " TEXT, " +
                    NOTIFICATION_TYPE + " INTEGER, " +
                    ACTION_PARAMS_RAW + " TEXT" +
                    ");";

    /**
     * The notification's own id becomes the row's primary key instead of a generated one, so
     * storing two notifications with the same id clashes on _id; what happens then depends on how
     * the caller inserts.
     */
    public static ContentValues valuesFrom(Notification notification) {
        ContentValues values = new ContentValues();

        values.put(ID, notification.id());
        values.put(TITLE, notification.title());
        values.put(DESCRIPTION, notification.description());
        values.put(SCREEN, notification.screen());
        values.put(CANCEL_BUTTON, notification.cancelButton());
        values.put(ADDITIONAL_BUTTON, notification.additionalButton());
        values.put(TYPE, notification.type());
        values.put(ACTION, notification.action());
        values.put(LINK, notification.link());
        values.put(IMAGE_URL, notification.imageUrl());
        values.put(IMAGE_TYPE, notification.imageType());
        values.put(NOTIFICATION_TYPE, notification.notificationType());
        // actionParams is stored in the action_params_raw column and read back from that column in
        // MAPPER.
        values.put(ACTION_PARAMS_RAW, notification.actionParams());
        return values;
    }

    /**
     * Reads only the cursor's current row, so the caller must move the cursor onto a row first;
     * each builder call reads the column written by the matching put in valuesFrom.
     */
    public static final Func1<Cursor, Notification> MAPPER = cursor -> Notification.builder()
            .id(Db.getLong(cursor, ID))
            .title(Db.getString(cursor, TITLE))
            .description(Db.getString(cursor, DESCRIPTION))
            .screen(Db.getString(cursor, SCREEN))
            .cancelButton(Db.getString(cursor, CANCEL_BUTTON))
            .additionalButton(Db.getString(cursor, ADDITIONAL_BUTTON))
            .type(Db.getString(cursor, TYPE))
            .action(Db.getString(cursor, ACTION))
            .link(Db.getString(cursor, LINK))
            .imageUrl(Db.getString(cursor, IMAGE_URL))
            .imageType(Db.getString(cursor, IMAGE_TYPE))
            .notificationType(Db.getInt(cursor, NOTIFICATION_TYPE))
            .actionParams(Db.getString(cursor, ACTION_PARAMS_RAW))
            .build();
}
