/*
 * Migrates a database to version 4 by rebuilding user_info and then dropping the tenders table.
 * The rebuild creates user_info_new, copies the listed columns from the old table by name, drops
 * the old table and renames the new one into its place, all inside one transaction.
 */
package com.landano.data.db;

import android.database.sqlite.SQLiteDatabase;

public class DbUpgradeV4 {

    private static final String TABLE_NAME = "user_info";
    private static final String RENAMED_TABLE_NAME = TABLE_NAME + "_new";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String IS_WAITER = "is_waiter";
    private static final String FULL_NAME = "full_name";
    private static final String IS_STUDENT = "is_student";
    private static final String EMAIL = "email";
    private static final String CAMPUS_ID = "campus_id";
    private static final String EMAIL_RECEIPTS = "email_receipts";
    private static final String SMS_NOTIFICATIONS = "sms_notifications";
    private static final String HAS_PIN = "has_pin";

    private static final String CREATE_TABLE_NEW =
            "CREATE TABLE user_info_new (_id INTEGER PRIMARY KEY AUTOINCREMENT,phone_number TEXT,is_waiter INTEGER,full_name TEXT,landano_pickup_tender INTEGER,landano_delivery_tender INTEGER,is_student INTEGER,email TEXT,campus_id INTEGER,email_receipts BOOLEAN,sms_notifications BOOLEAN,has_pin BOOLEAN);";
    /**
     * The same list names both the insert targets and the selected columns, so values line up by
     * position; landano_pickup_tender and landano_delivery_tender are left out, so copied rows
     * hold NULL in those columns.
     */
    private static final String COLUMN_NAMES = String.format("%s, %s, %s, %s, %s, %s, %s, %s, %s, %s",
            UserInfoDbItem.ID, PHONE_NUMBER, IS_WAITER, FULL_NAME, IS_STUDENT,
            EMAIL, CAMPUS_ID, EMAIL_RECEIPTS, SMS_NOTIFICATIONS, HAS_PIN);
    private static final String SELECT_RELEVANT_COLUMNS_FROM_OLD_TABLE = String.format("SELECT %s FROM %s",
            COLUMN_NAMES, TABLE_NAME);
    private static final String INSERT_TO_NEW_TABLE = String.format("INSERT INTO %s (%s) %s",
            RENAMED_TABLE_NAME, COLUMN_NAMES, SELECT_RELEVANT_COLUMNS_FROM_OLD_TABLE);
    private static final String RENAME_NEW_TABLE = "ALTER TABLE " + RENAMED_TABLE_NAME + " RENAME TO " + TABLE_NAME;
    private static final String DROP_OLD_TABLE = "DROP TABLE " + TABLE_NAME;

    /**
     * Rebuilds the user_info table, copying the kept columns into a new table
     * that then replaces the old one.
     */
    private static void upgradeUserInfoTable(SQLiteDatabase db) {
        // Order matters: the copy must run before the drop, and the rename can only run after the
        // drop frees the name; if the old table lacks a listed column, the insert throws and the
        // whole rebuild rolls back.
        db.beginTransaction();
        try {
            db.execSQL(CREATE_TABLE_NEW);
            db.execSQL(INSERT_TO_NEW_TABLE);
            db.execSQL(DROP_OLD_TABLE);
            db.execSQL(RENAME_NEW_TABLE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void dropTableTenders(SQLiteDatabase db) {
        // IF EXISTS makes this a no-op when the table is absent.
        db.execSQL("DROP TABLE IF EXISTS tenders");
    }

    public static void applyUpgrade(SQLiteDatabase db) {
        upgradeUserInfoTable(db);
        dropTableTenders(db);
    }
}
