/*
 * Wraps a BriteDatabase with the app's reads and writes for campuses and their locations, pending
 * notifications, user info with its club subscription, and seen taps. Reads return SqlBrite query
 * observables, which run again and emit whenever a write through the same BriteDatabase touches
 * the watched table. Multi-row writes run inside one transaction, so the rows commit together and
 * observers get a single change after the commit. The campus column names come from CampusDbItem
 * through static imports, so the unqualified ID, NAME and TABLE_NAME here refer to the campuses
 * table.
 */
package com.landano.data.db;

import static com.landano.data.db.CampusDbItem.ID;
import static com.landano.data.db.CampusDbItem.LATITUDE;
import static com.landano.data.db.CampusDbItem.LONGITUDE;
import static com.landano.data.db.CampusDbItem.NAME;
import static com.landano.data.db.CampusDbItem.TABLE_NAME;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;
import com.landano.data.api.taps.Tap;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import rx.Observable;
import rx.Subscriber;

import landano.api.model.Campus;
import landano.api.model.CampusLocation;
import landano.api.model.Location;
import landano.api.model.Notification;
import landano.api.model.UserClubSubscription;
import landano.api.model.UserInfo;

public class DbHelper {

  private final BriteDatabase db;

  @Inject
  public DbHelper(BriteDatabase db) {
    this.db = db;
  }

  /**
   * The delete and the inserts share one transaction, so observers see the old set replaced in a
   * single change. SQLiteDatabase.CONFLICT_IGNORE keeps the first row on a conflict.
   * Emits a single null.
   */
  public Observable<Void> insertSeenTaps(List<Tap> taps) {
    return Observable.fromCallable(() -> {
      withTransaction((DbHelper helper) -> {
        db.delete("seen_taps", null);

        for (Tap tap : taps) {
          // Each tap gets its own now() reading rather than one timestamp shared by the batch.
          db.insert("seen_taps", SeenTapDbItem.valuesFrom(tap, ZonedDateTime.now()), SQLiteDatabase.CONFLICT_IGNORE);
        }
      });
      return null;
    });
  }

  public int deleteNotificationsForScreen(String notificationScreen) {
    return rawDelete("pending_notifications", "screen=?", notificationScreen);
  }

  public Observable<List<Notification>> fetchNotificationsForScreen(String notificationScreen) {
    return selectQuery("pending_notifications", "screen=?", notificationScreen)
        .mapToList(PendingNotificationDbItem.MAPPER);
  }

  /**
   * combineLatest emits only after both queries have emitted once, then again whenever user_info
   * or club_landano_subscription changes. With no user_info row the result is null. The
   * subscription may be null, and twoStepsValidation is always set to false here.
   */
  public Observable<UserInfo> fetchUserInfo() {
    Observable<UserInfo.Builder> builderObservable = db
        .createQuery("user_info", "SELECT * FROM " + "user_info")
        .mapToOneOrDefault(UserInfoDbItem.BUILDER_MAPPER, null);

    Observable<UserClubSubscription> userClubSubscriptionObservable = selectQuery("club_landano_subscription")
        .mapToOneOrDefault(UserClubSubscriptionDbItem.MAPPER, null);

    return Observable.combineLatest(builderObservable, userClubSubscriptionObservable, (builder, userClubSubscription) -> {
      if (builder == null) {
        return null;
      }
      return builder
          .twoStepsValidation(false)
          .clubSubscription(userClubSubscription)
          .build();
    });
  }

  public Observable<Long> fetchLandanoPickupTender() {
    return selectQuery("user_info")
      .mapToOne(UserInfoDbItem.MAPPER)
      .map(UserInfo::landanoPickupTender);
  }

  /**
   * Emits only when at least one row belongs to campusId. Rows of other campuses are left out by
   * the query.
   */
  public Observable<List<CampusLocation>> fetchCampusLocations(long campusId) {
    return selectQuery(CampusLocationDbItem.TABLE_NAME, CampusLocationDbItem.CAMPUS_ID + "= ?",
        Long.toString(campusId))
        .mapToList(CampusLocationDbItem.MAPPER)
        .filter(locations -> !locations.isEmpty());
  }

  /**
   * When no campus has this id, it emits null rather than nothing, and it emits again on each
   * change to the campuses table.
   */
  public Observable<Campus> fetchCampus(long campusId) {
    return selectQuery(TABLE_NAME, ID + "= ?", Long.toString(campusId))
        .mapToOneOrDefault(CampusDbItem.MAPPER, null);
  }

  /**
   * Ranks campuses by squared distance in degrees, skipping the square root because squaring keeps
   * the order. From (1, 1), a campus at (1, 0) scores 1 and beats one at (2, 3), which scores 5.
   * Rows without coordinates get a NULL distance and sort last, since distance IS NULL gives 0
   * before 1. firstOrDefault takes the first campus emitted and then completes, so later table
   * changes are not observed.
   */
  public Observable<Campus> fetchClosestCampus(Location location) {
    return db
        .createQuery(
            TABLE_NAME,
            "SELECT *, " +
                "((" + LATITUDE + "-?)*(" + LATITUDE + "-?)) + " +
                "((" + LONGITUDE + " - ?)*(" + LONGITUDE + " - ?)) " +
                "AS distance " +
                "FROM " + TABLE_NAME + " " +
                "ORDER BY distance IS NULL, distance ASC " +
                "LIMIT 1",
            String.valueOf(location.latitude()),
            String.valueOf(location.latitude()),
            String.valueOf(location.longitude()),
            String.valueOf(location.longitude()))
        .mapToList(CampusDbItem.MAPPER)
        .flatMap(Observable::from)
        .firstOrDefault(null);
  }

  public Observable<List<Campus>> fetchCampusList() {
    return selectQuery(TABLE_NAME).mapToList(CampusDbItem.MAPPER);
  }

  /**
   * take(1) makes this a one-shot read; with an empty table, mapToOneOrDefault emits null and the
   * stream completes.
   */
  public Observable<Campus> fetchFirstCampus() {
    return selectQueryTop(TABLE_NAME).take(1);
  }

  private Observable<Campus> selectQueryTop(String table) {
    return db
        .createQuery(table, "SELECT * FROM " + table + " LIMIT 1", (String[]) null)
        .mapToOneOrDefault(CampusDbItem.MAPPER, null);
  }

  /**
   * A null or empty name short-circuits to an empty list without a query. Otherwise the name is
   * wrapped in % wildcards for a substring match, so "ai" matches "Main". The ORDER BY travels
   * inside the conditions string, after the WHERE.
   */
  public Observable<List<Campus>> searchCampus(String campusName) {
    return TextUtils.isEmpty(campusName) ?
        Observable.just(Collections.emptyList()) :
        selectQuery(
            TABLE_NAME,
            NAME + " LIKE ? ORDER BY " + NAME,
            "%" + campusName + "%")
            .mapToList(CampusDbItem.MAPPER);
  }

  /**
   * If an insert throws, markSuccessful is never reached and end() rolls back the whole batch.
   * CONFLICT_REPLACE makes a notification with an existing key overwrite the stored row.
   */
  public void insertNotifications(List<Notification> notifications) {
    final BriteDatabase.Transaction transaction = db.newTransaction();

    try {
      for (Notification notification : notifications) {
        db.insert("pending_notifications", PendingNotificationDbItem.valuesFrom(notification), SQLiteDatabase.CONFLICT_REPLACE);
      }
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }

  /**
   * Writes the whole list in one transaction, which commits only if every insert returns without
   * throwing.
   */
  public void insertLocations(@NonNull List<CampusLocation> campusLocations) {
    final BriteDatabase.Transaction transaction = db.newTransaction();

    try {
      for (CampusLocation campusLocation : campusLocations) {
        db.insert(CampusLocationDbItem.TABLE_NAME, CampusLocationDbItem.valuesFrom(campusLocation), 5);
      }
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }

  public void insertCampuses(@NonNull List<Campus> campuses) {
    final BriteDatabase.Transaction transaction = db.newTransaction();

    try {
      for (Campus campus : campuses) {
        db.insert(TABLE_NAME, CampusDbItem.valuesFrom(campus), 5);
      }
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }

  }

  public long rawInsert(String table, ContentValues values, int conflictAlgorithm) {
    return db.insert(table, values, conflictAlgorithm);
  }

  public QueryObservable rawQuery(@NonNull String table, @NonNull String query, @NonNull String... args) {
    return db.createQuery(table, query, args);
  }

  public int rawDelete(@NonNull String table, @Nullable String where, @Nullable String... whereArgs) {
    return db.delete(table, where, whereArgs);
  }

  /**
   * Runs the callback inside one transaction and passes it this helper. A throw from the callback
   * skips markSuccessful, so end() rolls the work back.
   */
  public void withTransaction(TransactionCallback transactionCallback) {
    final BriteDatabase.Transaction transaction = db.newTransaction();

    try {
      transactionCallback.call(this);
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }

  private QueryObservable selectQuery(String table) {
    return selectQuery(table, null, (String[]) null);
  }

  /**
   * conditions is raw SQL appended after WHERE, with args bound to its ? placeholders; the table
   * name is also the table SqlBrite watches in order to query again.
   */
  private QueryObservable selectQuery(String table, @Nullable String conditions, @Nullable String... args) {
    final StringBuilder queryBuilder = new StringBuilder()
        .append("SELECT * FROM ")
        .append(table);

    if (conditions != null) {
      queryBuilder.append(" WHERE ").append(conditions);
    }

    return db.createQuery(table, queryBuilder.toString(), args);
  }

  /**
   * Nothing runs until subscription; each subscriber triggers a fresh delete of user_info,
   * club_landano_subscription and pending_notifications in one transaction, while the campus and
   * seen tap tables are kept.
   */
  public Observable<Boolean> clearSessionDataAsync() {
    return Observable.create(new ClearSessionOnSubscribe(db));
  }

  @NonNull
  public Observable<List<String>> seenTapIds() {
    final String query = String.format(Locale.ROOT, "SELECT %s FROM %s", "tap_id", "seen_taps");
    return db
      .createQuery("seen_taps", query)
      .mapToList(cursor -> Db.getString(cursor, "tap_id"));
  }

  public interface TransactionCallback {
    void call(DbHelper helper);
  }

  static class ClearSessionOnSubscribe implements Observable.OnSubscribe<Boolean> {

    private final BriteDatabase db;

    ClearSessionOnSubscribe(BriteDatabase briteDatabase) {
      this.db = briteDatabase;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {

      final BriteDatabase.Transaction transaction = db.newTransaction();

      try {
        db.delete("user_info", null);
        db.delete("club_landano_subscription", null);
        db.delete("pending_notifications", null);

        transaction.markSuccessful();
        subscriber.onNext(true);
        subscriber.onCompleted();

      } catch (Exception e) {
        // When a delete fails, the error reaches the subscriber and is rethrown, and the
        // transaction ends without markSuccessful, so it rolls back.
        subscriber.onError(e);
        throw e;
      } finally {
        transaction.end();
      }
    }
  }
}
