/*
 * Maps UserInfo to and from rows of user_info, whose columns DbOpenHelper and DbUpgradeV4 create.
 * valuesFrom writes every field under these column names, and both mappers share userInfoBuilder
 * to read a row back, so the two mappers always agree on how each column is read.
 */
package com.landano.data.db;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import landano.api.model.UserInfo;

public final class UserInfoDbItem {

	public static final String TABLE_NAME = "user_info";

	public static final String ID = "_id";
	public static final String PHONE_NUMBER = "phone_number";
	public static final String IS_WAITER = "is_waiter";
	public static final String FULL_NAME = "full_name";
	public static final String LANDANO_PICKUP_TENDER = "landano_pickup_tender";
	public static final String LANDANO_DELIVERY_TENDER = "landano_delivery_tender";
	public static final String IS_STUDENT = "is_student";
	public static final String EMAIL = "email";
	public static final String CAMPUS_ID = "campus_id";
	public static final String EMAIL_RECEIPTS = "email_receipts";
	public static final String SMS_NOTIFICATIONS = "sms_notifications";
	public static final String HAS_PIN = "has_pin";

	public static final Func1<Cursor, UserInfo> MAPPER = cursor -> userInfoBuilder(cursor).build();

	/**
	 * Returns the builder without building it, so a caller can change fields before calling build.
	 */
	public static final Func1<Cursor, UserInfo.Builder> BUILDER_MAPPER = cursor -> userInfoBuilder(cursor);

	private static UserInfo.Builder userInfoBuilder(Cursor cursor) {
		// campus_id is checked for NULL first, so a user with no campus reads back with a null
		// campusId; the other long columns are read directly without this check.
		final Long campusId = Db.isNotNull(cursor, CAMPUS_ID) ? Db.getLong(cursor, CAMPUS_ID) : null;

		return UserInfo.builder()
            .profileId(Db.getLong(cursor, ID))
            .phoneNumber(Db.getString(cursor, PHONE_NUMBER))
            .isWaiter(Db.getBoolean(cursor, IS_WAITER))
            .fullName(Db.getString(cursor, FULL_NAME))
            .isStudent(Db.getBoolean(cursor, IS_STUDENT))
            .landanoPickupTender(Db.getLong(cursor, LANDANO_PICKUP_TENDER))
            .landanoDeliveryTender(Db.getLong(cursor, LANDANO_DELIVERY_TENDER))
            .email(Db.getString(cursor, EMAIL))
            .campusId(campusId)
            .emailReceipts(Db.getBoolean(cursor, EMAIL_RECEIPTS))
            .smsNotifications(Db.getBoolean(cursor, SMS_NOTIFICATIONS))
            .hasPin(Db.getBoolean(cursor, HAS_PIN));
	}

	public static ContentValues valuesFrom(UserInfo info) {
		final ContentValues values = new ContentValues();

		// The profile id is written into _id, so the row is keyed by profile id rather than by the
		// AUTOINCREMENT value.
		values.put(ID, info.profileId());
		values.put(PHONE_NUMBER, info.phoneNumber());
		values.put(IS_WAITER, info.isWaiter());
		values.put(FULL_NAME, info.fullName());
		values.put(IS_STUDENT, info.isStudent());
		values.put(LANDANO_PICKUP_TENDER, info.landanoPickupTender());
		values.put(LANDANO_DELIVERY_TENDER, info.landanoDeliveryTender());
		values.put(EMAIL, info.email());
		// A null campusId is stored as NULL, which userInfoBuilder turns back into null.
		values.put(CAMPUS_ID, info.campusId());
		values.put(EMAIL_RECEIPTS, info.emailReceipts());
		values.put(SMS_NOTIFICATIONS, info.smsNotifications());
		values.put(HAS_PIN, info.hasPin());

		return values;
	}

}
