/*
 * Stand-in for com.squareup.whorlwind.Storage of Whorlwind, which no registry here serves at a
 * version that works with support library 28: where the encrypted values are kept. The project's
 * own SharedPreferencesStorage implements it.
 */
package com.squareup.whorlwind;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import java.util.Set;

import okio.ByteString;

public interface Storage {

    void clear();

    void remove(@NonNull String name);

    void put(@NonNull String name, @NonNull ByteString value);

    /** The value stored under name, or null. */
    @CheckResult
    ByteString get(@NonNull String name);

    @CheckResult
    Set<String> names();
}
