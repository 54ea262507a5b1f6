/*
 * Maps Campus models to and from rows of the campuses SQLite table. CREATE_TABLE defines the
 * columns, valuesFrom turns a Campus into ContentValues for insertion, and MAPPER rebuilds a
 * Campus from the current cursor row. All three share the column constants, and DbHelper's queries
 * use them as well, so a renamed column must stay consistent across every use.
 */
package com.landano.data.db;

import static com.landano.data.db.Db.getBoolean;
import static com.landano.data.db.Db.getDouble;
import static com.landano.data.db.Db.getLong;
import static com.landano.data.db.Db.getString;
import static com.landano.data.db.Db.isNotNull;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import landano.api.model.Campus;
import landano.api.model.Location;

public class CampusDbItem {

  public static final String ID = "_id";
  public static final String NAME = "name";
  public static final String LOGO_PHOTO_ID = "logo_photo_id";
  public static final String LOGO_PHOTO_URL = "logo_photo_url";
  public static final String BACKGROUND_PHOTO_ID = "background_photo_id";
  public static final String BACKGROUND_PHOTO_URL = "background_photo_url";
  public static final String CARD_NAME = "card_name";
  public static final String IS_PIN_REQUIRED = "is_pin_required";
  public static final String GATEWAY = "gateway";
  public static final String LATITUDE = "latitude";
  public static final String LONGITUDE = "longitude";
  public static final String TABLE_NAME = "campuses";
  /**
   * Sizes the ContentValues built in valuesFrom; it matches the eleven columns but does not cap
   * how many can be put.
   */
  public static final int NUMBER_OF_FIELDS = 11; //Store for efficiency

  /**
   * The pin flag is an INTEGER column: valuesFrom puts a Java boolean, which SQLite stores as 1 or
   * 0, and Db.getBoolean reads only 1 as true.
   */
  public static final String CREATE_TABLE =
      "CREATE TABLE " + TABLE_NAME + "("
          + ID + " INTEGER PRIMARY KEY, "
          + NAME + " TEXT, "
          + LOGO_PHOTO_ID + " INTEGER, "
          + LOGO_PHOTO_URL + " TEXT, "
          + BACKGROUND_PHOTO_ID + " INTEGER, "
          + BACKGROUND_PHOTO_URL + " TEXT, "
          + IS_PIN_REQUIRED + " INTEGER, "
          + CARD_NAME + " TEXT, "
          + GATEWAY + " INTEGER, "
          + LATITUDE + " REAL, "
          + LONGITUDE + " REAL"
          + ");";

  public static final Func1<Cursor, Campus> MAPPER = cursor -> {

    // A Location is rebuilt only when both coordinates are present, which matches valuesFrom
    // writing both or neither; a row with just one coordinate yields a null location.
    final boolean locationAvailable =
        isNotNull(cursor, LATITUDE) && isNotNull(cursor, LONGITUDE);

    final Location location =
        locationAvailable ? Location.create(getDouble(cursor, LATITUDE), getDouble(cursor, LONGITUDE)) : null;

    return Campus.builder()
        .id(getLong(cursor, ID))
        .name(getString(cursor, NAME))
        .logoPhotoId(getLong(cursor, LOGO_PHOTO_ID))
        .logoPhotoUrl(getString(cursor, LOGO_PHOTO_URL))
        .backgroundPhotoId(getLong(cursor, BACKGROUND_PHOTO_ID))
        .backgroundPhotoUrl(getString(cursor, BACKGROUND_PHOTO_URL))
        .cardName(getString(cursor, CARD_NAME))
        .isPinRequired(getBoolean(cursor, IS_PIN_REQUIRED))
        .gateway(getLong(cursor, GATEWAY))
        .location(location)
        .androidSignupDisabled(false) // TODO This should be changed this once is saved in the database
        .build();

  };

  public static ContentValues valuesFrom(Campus campus) {
    final ContentValues contentValues = new ContentValues(NUMBER_OF_FIELDS);

    contentValues.put(ID, campus.id());
    contentValues.put(NAME, campus.name());
    contentValues.put(LOGO_PHOTO_ID, campus.logoPhotoId());
    contentValues.put(LOGO_PHOTO_URL, campus.logoPhotoUrl());
    contentValues.put(BACKGROUND_PHOTO_ID, campus.backgroundPhotoId());
    contentValues.put(BACKGROUND_PHOTO_URL, campus.backgroundPhotoUrl());
    contentValues.put(CARD_NAME, campus.cardName());
    contentValues.put(IS_PIN_REQUIRED, campus.isPinRequired());
    contentValues.put(GATEWAY, campus.gateway());

    // Without a location, both coordinate columns are left out, so a newly inserted row keeps them
    // NULL and MAPPER later returns a null location.
    if (campus.location() != null) {
      contentValues.put(LATITUDE, campus.location().latitude());
      contentValues.put(LONGITUDE, campus.location().longitude());
    }

    return contentValues;
  }

}
