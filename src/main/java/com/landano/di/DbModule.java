package com.landano.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.landano.data.db.DbOpenHelper;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.Provides;

import javax.inject.Singleton;

import rx.schedulers.Schedulers;

/**
 * The app database: one open helper for landano.db, wrapped once by SqlBrite so every DbHelper
 * reads and writes through the same BriteDatabase.
 */
@dagger.Module
public class DbModule {

    @Provides
    @Singleton
    SqlBrite provideSqlBrite() {
        return new SqlBrite.Builder().build();
    }

    @Provides
    @Singleton
    SQLiteOpenHelper provideOpenHelper(Context context) {
        return new DbOpenHelper(context);
    }

    /**
     * Queries of the wrapped database notify their subscribers on the io scheduler.
     */
    @Provides
    @Singleton
    BriteDatabase provideDatabase(SqlBrite sqlBrite, SQLiteOpenHelper helper) {
        return sqlBrite.wrapDatabaseHelper(helper, Schedulers.io());
    }
}
