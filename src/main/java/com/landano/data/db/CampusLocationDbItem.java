/*
 * Maps CampusLocation models to and from the campus_locations table, whose rows point to a campus
 * through campus_id; CREATE_TABLE, valuesFrom and MAPPER share the column constants.
 */
package com.landano.data.db;

import static com.landano.data.db.Db.getLong;
import static com.landano.data.db.Db.getString;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import landano.api.model.CampusLocation;

public class CampusLocationDbItem {

  public static final String ID = "_id";
  public static final String CAMPUS_ID = "campus_id";
  public static final String NAME = "name";

  public static final String TABLE_NAME = "campus_locations";
  public static final int NUMBER_OF_FIELDS = 3; //Store for efficiency

  public static final String CREATE_TABLE =
      "CREATE TABLE " + TABLE_NAME + " ("
          + ID + " INTEGER PRIMARY KEY, "
          + CAMPUS_ID + " INTEGER, "
          + NAME + " TEXT"
          + ");";

  /**
   * Reads only the current cursor row; the caller positions the cursor, and a missing column makes
   * Db's getters throw.
   */
  public static final Func1<Cursor, CampusLocation> MAPPER = cursor -> CampusLocation.builder()
      .id(getLong(cursor, ID))
      .campusId(getLong(cursor, CAMPUS_ID))
      .name(getString(cursor, NAME))
      .build();

  /**
   * All three columns are written, the _id primary key included, so a row keeps the model's id
   * rather than one SQLite assigns.
   */
  public static ContentValues valuesFrom(CampusLocation campusLocation) {
    final ContentValues contentValues = new ContentValues(NUMBER_OF_FIELDS);

    contentValues.put(ID, campusLocation.id());
    contentValues.put(CAMPUS_ID, campusLocation.campusId());
    contentValues.put(NAME, campusLocation.name());

    return contentValues;
  }

}
