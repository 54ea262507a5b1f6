/*
 * Creates and migrates the app's SQLite database. A fresh install runs onCreate, which builds all
 * six current tables inside one transaction. An existing file whose stored version is below
 * VERSION runs onUpgrade, which applies each numbered step from the old version upward. The
 * user_info columns created here match the ones DbUpgradeV4 rebuilds, so fresh and migrated
 * databases end up with the same user_info schema.
 */
package com.landano.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper class for creating tables, updating tables, and managing the version
 * of the database landano.db.
 */
public final class DbOpenHelper extends SQLiteOpenHelper {

	private static final String NAME = "landano.db";

    /**
     * Raising this needs a matching oldVersion check in onUpgrade and the same change in onCreate,
     * because a fresh install never runs onUpgrade.
     */
    private static final int VERSION = 6;

	public DbOpenHelper(Context context) {
		super(context, NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// If any create throws, setTransactionSuccessful is skipped and endTransaction rolls back,
		// so no partial schema is left behind.
		db.beginTransaction();
		try {
			createTableUserInfo(db);
			createTableCampuses(db);
			createTableCampusLocations(db);
            createTableUserClubSubscription(db);
            createTablePendingNotifications(db);
            createTableSeenTaps(db);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The checks are independent rather than else-if, so every step above the old version runs
        // in order; for example, upgrading from version 3 runs the V4 rebuild, then creates
        // seen_taps, then drops pending_orders.
        if(oldVersion < 2){
            dropTableOrderProgress(db);
        }
        if(oldVersion < 3){
            dropTableCardFormFields(db);
        }
        if(oldVersion < 4){
            DbUpgradeV4.applyUpgrade(db);
        }
        if (oldVersion < 5) {
            createTableSeenTaps(db);
        }
        if (oldVersion < 6) {
            dropTableLiveOrders(db);
        }
	}

    private void createTableSeenTaps(SQLiteDatabase db) {
        db.execSQL(SeenTapDbItem.CREATE_TABLE);
    }

    private static void createTablePendingNotifications(SQLiteDatabase db) {
        db.execSQL(PendingNotificationDbItem.CREATE_TABLE);
    }

    private static void createTableUserInfo(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE user_info (_id INTEGER PRIMARY KEY AUTOINCREMENT,phone_number TEXT,is_waiter INTEGER,full_name TEXT,landano_pickup_tender INTEGER,landano_delivery_tender INTEGER,is_student INTEGER,email TEXT,campus_id INTEGER,email_receipts BOOLEAN,sms_notifications BOOLEAN,has_pin BOOLEAN);");
	}

	private static void createTableCampusLocations(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE campus_locations (_id INTEGER PRIMARY KEY, campus_id INTEGER, name TEXT);");
	}

    private static void createTableUserClubSubscription(SQLiteDatabase db) {
        db.execSQL(UserClubSubscriptionDbItem.CREATE_TABLE);
    }

	private static void createTableCampuses(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE campuses(_id INTEGER PRIMARY KEY, name TEXT, logo_photo_id INTEGER, logo_photo_url TEXT, background_photo_id INTEGER, background_photo_url TEXT, is_pin_required INTEGER, card_name TEXT, gateway INTEGER, latitude REAL, longitude REAL);");
	}

    private void dropTableOrderProgress(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS "+"order_progress");
    }

    private void dropTableCardFormFields(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS "+"card_form_fields");
    }

    private void dropTableLiveOrders(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS "+"pending_orders");
    }
}
