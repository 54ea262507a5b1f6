/*
 * Static helpers that read typed values from the current cursor row by column name. Each call
 * looks the index up again through getColumnIndexOrThrow, which throws IllegalArgumentException
 * when the column is absent from the result.
 */
package com.landano.data.db;

import android.database.Cursor;

public final class Db {

  public static final int BOOLEAN_TRUE = 1;

  public static final int BOOLEAN_FALSE = 0;

  private Db() {
    // Empty
  }

  public static String getString(Cursor cursor, String columnName) {
    return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
  }

  /**
   * Only a stored 1 reads as true; 0, 2 or any other integer reads as false.
   */
  public static boolean getBoolean(Cursor cursor, String columnName) {
    return getInt(cursor, columnName) == BOOLEAN_TRUE;
  }

  public static long getLong(Cursor cursor, String columnName) {
    return cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
  }

  public static int getInt(Cursor cursor, String columnName) {
    return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
  }

  public static double getDouble(Cursor cursor, String columnName) {
    return cursor.getDouble(cursor.getColumnIndexOrThrow(columnName));
  }

  public static float getFloat(Cursor cursor, String columnName) {
    return cursor.getFloat(cursor.getColumnIndexOrThrow(columnName));
  }

  /**
   * Tests for SQL NULL, which the typed getters cannot report on their own.
   */
  public static boolean isNull(Cursor cursor, String columnName) {
    return cursor.isNull(cursor.getColumnIndexOrThrow(columnName));
  }

  public static boolean isNotNull(Cursor cursor, String columnName) {
    return !isNull(cursor, columnName);
  }

}
