/*
 * Converts UserClubSubscription objects to and from rows of the club_landano_subscription table,
 * whose schema DbOpenHelper creates. Dates are stored as epoch-millisecond INTEGER columns, with 0
 * standing for a missing date. valuesFrom writes 0 for a null date, and MAPPER turns 0 back into
 * null.
 */
package com.landano.data.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;

import rx.functions.Func1;

import landano.api.model.UserClubSubscription;

public class UserClubSubscriptionDbItem {

    public static final String TABLE_NAME = "club_landano_subscription";
    public static final String ID = "_id";
    public static final String TENDER_ID = "tender_id";
    public static final String IS_RECURRENT = "is_recurrent";
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";
    public static final String NEXT_BILLING_DATE = "next_billing_date";

    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " ("
                    + ID + " INTEGER PRIMARY KEY, "
                    + TENDER_ID + " INTEGER, "
                    + IS_RECURRENT + " INTEGER,"
                    + START_DATE + " INTEGER,"
                    + END_DATE + " INTEGER,"
                    + NEXT_BILLING_DATE + " INTEGER"
                    + ");";


    /**
     * Reads the current cursor row; the three date columns are read first so each one can be
     * mapped from 0 to null before building.
     */
    public static final Func1<Cursor, UserClubSubscription> MAPPER = cursor -> {
        long startDateField = Db.getLong(cursor, UserClubSubscriptionDbItem.START_DATE);
        long endDateField = Db.getLong(cursor, UserClubSubscriptionDbItem.END_DATE);
        long nextBillingDateField = Db.getLong(cursor, UserClubSubscriptionDbItem.NEXT_BILLING_DATE);

        Date startDate = (startDateField != 0)?  new Date(startDateField): null;
        Date nextBillingDate = (nextBillingDateField != 0)? new Date(nextBillingDateField): null;
        Date endDate = (endDateField != 0)? new Date(endDateField): null;

        return UserClubSubscription.builder()
                .id(Db.getLong(cursor, UserClubSubscriptionDbItem.ID))
                .tenderId(Db.getLong(cursor, UserClubSubscriptionDbItem.TENDER_ID))
                .isRecurrent(Db.getBoolean(cursor, UserClubSubscriptionDbItem.IS_RECURRENT))
                .startDate(startDate)
                .nextBillingDate(nextBillingDate)
                .endDate(endDate)
                .build();
    };

    public static ContentValues valuesFrom(UserClubSubscription sub) {
        ContentValues values = new ContentValues();

        // Example: a subscription with no end date writes end_date as 0, and MAPPER later reads
        // that 0 and sets endDate to null, so the null survives the round trip.
        long startTime = (sub.startDate() != null) ? sub.startDate().getTime() : 0;
        long endTime = (sub.endDate() != null) ? sub.endDate().getTime() : 0;
        long nextBillingTime = (sub.nextBillingDate() != null) ? sub.nextBillingDate().getTime() : 0;

        // The subscription's own id becomes the primary key, so the row is keyed by that id rather
        // than by a generated value.
        values.put(ID, sub.id());
        values.put(TENDER_ID, sub.tenderId());
        // isRecurrent goes into an INTEGER column and MAPPER reads it back as a boolean.
        values.put(IS_RECURRENT, sub.isRecurrent());
        values.put(START_DATE, startTime);
        values.put(END_DATE, endTime);
        values.put(NEXT_BILLING_DATE, nextBillingTime);
        return values;
    }
}
