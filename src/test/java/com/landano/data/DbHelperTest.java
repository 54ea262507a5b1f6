/*
 * Checks DbHelper against the app's SQLite file in two ways. A user row written with
 * UserInfoDbItem.valuesFrom must read back equal through fetchUserInfo and be gone after
 * clearSessionDataAsync. A hand-built version 3 file must be upgraded when DbHelper first opens
 * it, keeping the user's core fields and ending at version 6 with the listed tables dropped or
 * added. Each test makes its own DbHelper through dbHelper(), and the upgrade test writes the old
 * file before that call so the open helper finds it.
 */
package com.landano.data;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.landano.data.db.DbHelper;
import com.landano.data.db.DbOpenHelper;
import com.landano.data.db.PendingNotificationDbItem;
import com.landano.data.db.UserClubSubscriptionDbItem;
import com.landano.data.db.UserInfoDbItem;
import com.squareup.sqlbrite.SqlBrite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import landano.api.model.UserInfo;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app database (landano.db through DbOpenHelper) as DbHelper reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbHelperTest {

    /**
     * Wraps a new DbOpenHelper in SqlBrite with Schedulers.immediate(), so each query runs and
     * emits on the calling thread and toBlocking().first() returns without waiting on another
     * thread.
     */
    private static DbHelper dbHelper() {
        return new DbHelper(new SqlBrite.Builder().build()
                .wrapDatabaseHelper(new DbOpenHelper(RuntimeEnvironment.getApplication()), Schedulers.immediate()));
    }

    @Test
    public void storedUserInfoReadsBackAndClearsWithTheSession() {
        DbHelper db = dbHelper();
        // With no row stored, fetchUserInfo's first emission is null rather than an empty stream,
        // which first() would reject with an exception.
        assertNull(db.fetchUserInfo().toBlocking().first());

        UserInfo stored = UserInfo.builder()
                .profileId(42L)
                .phoneNumber("6175550100")
                .isWaiter(false)
                .fullName("Robin Reader")
                .isStudent(true)
                .landanoPickupTender(7L)
                .landanoDeliveryTender(8L)
                .email("robin@standin.test")
                .campusId(null)
                .emailReceipts(true)
                .smsNotifications(false)
                .hasPin(true)
                .twoStepsValidation(false)
                .build();
        // CONFLICT_REPLACE lets the insert overwrite a row with the same key instead of failing.
        db.rawInsert(UserInfoDbItem.TABLE_NAME, UserInfoDbItem.valuesFrom(stored), SQLiteDatabase.CONFLICT_REPLACE);

        UserInfo read = db.fetchUserInfo().toBlocking().first();
        // Equality covers every field set above, including the null campusId and the false flags,
        // so any column that does not round-trip fails here.
        assertEquals(stored, read);

        // clearSessionDataAsync must emit exactly one true value; single() fails on none or more
        // than one.
        assertTrue(db.clearSessionDataAsync().toBlocking().single());
        assertNull(db.fetchUserInfo().toBlocking().first());
    }

    /** A version 3 database: user_info before the rebuild, with the tenders and pending_orders tables. */
    @Test
    public void upgradeFromVersion3KeepsTheUserAndDropsTheOldTables() {
        Application app = RuntimeEnvironment.getApplication();
        // The file is opened directly, without DbOpenHelper, so its schema and version are exactly
        // what the statements below make.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("landano.db"), null);
        old.execSQL("CREATE TABLE user_info (_id INTEGER PRIMARY KEY AUTOINCREMENT,phone_number TEXT,is_waiter INTEGER,full_name TEXT,landano_pickup_tender INTEGER,landano_delivery_tender INTEGER,is_student INTEGER,email TEXT,campus_id INTEGER,email_receipts BOOLEAN,sms_notifications BOOLEAN,has_pin BOOLEAN);");
        old.execSQL("CREATE TABLE tenders (_id INTEGER PRIMARY KEY, name TEXT);");
        old.execSQL("CREATE TABLE pending_orders (_id INTEGER PRIMARY KEY);");
        old.execSQL("CREATE TABLE campuses(_id INTEGER PRIMARY KEY, name TEXT, logo_photo_id INTEGER, logo_photo_url TEXT, background_photo_id INTEGER, background_photo_url TEXT, is_pin_required INTEGER, card_name TEXT, gateway INTEGER, latitude REAL, longitude REAL);");
        old.execSQL("CREATE TABLE campus_locations (_id INTEGER PRIMARY KEY, campus_id INTEGER, name TEXT);");
        // These two tables are made from the current CREATE_TABLE strings, so the upgrade finds
        // them already in their present form.
        old.execSQL(UserClubSubscriptionDbItem.CREATE_TABLE);
        old.execSQL(PendingNotificationDbItem.CREATE_TABLE);
        ContentValues row = new ContentValues();
        // The row's _id of 9 is what later reads back as profileId.
        row.put("_id", 9L);
        row.put("phone_number", "6175550109");
        row.put("full_name", "Old Timer");
        row.put("email", "old@standin.test");
        row.put("campus_id", 2L);
        row.put("landano_pickup_tender", 5L);
        row.put("is_student", 1);
        row.put("has_pin", 1);
        old.insert("user_info", null, row);
        // Version 3 makes DbOpenHelper run its upgrade on the next open; closing releases the file
        // for it.
        old.setVersion(3);
        old.close();

        // No upgrade has run yet; it happens when fetchUserInfo first opens the database through
        // the helper.
        DbHelper db = dbHelper();
        UserInfo kept = db.fetchUserInfo().toBlocking().first();

        assertEquals(9L, kept.profileId());
        assertEquals("Old Timer", kept.fullName());
        assertEquals("old@standin.test", kept.email());
        assertEquals(Long.valueOf(2), kept.campusId());
        assertTrue(kept.isStudent());
        assertTrue(kept.hasPin());
        // The tender columns are left out of the rebuild, so they read back as 0 (NULL).
        assertEquals(Long.valueOf(0), kept.landanoPickupTender());

        // A separate read-only connection inspects the schema the upgrade left behind.
        SQLiteDatabase upgraded = SQLiteDatabase.openDatabase(app.getDatabasePath("landano.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try {
            // 6 is the version DbOpenHelper leaves after upgrading from 3, and user_info_new must
            // not remain once the user table is rebuilt.
            assertEquals(6, upgraded.getVersion());
            assertFalse(hasTable(upgraded, "tenders"));
            assertFalse(hasTable(upgraded, "pending_orders"));
            assertFalse(hasTable(upgraded, "user_info_new"));
            assertTrue(hasTable(upgraded, "seen_taps"));
        } finally {
            upgraded.close();
        }
    }

    /**
     * Passes the name as a bound argument to sqlite_master; moveToFirst is true only when a
     * matching table row exists, and try-with-resources closes the cursor either way.
     */
    private static boolean hasTable(SQLiteDatabase db, String name) {
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{name})) {
            return cursor.moveToFirst();
        }
    }
}
