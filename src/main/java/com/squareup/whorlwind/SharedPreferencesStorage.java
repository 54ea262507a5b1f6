/*
 * Stores byte values in a private SharedPreferences file chosen by name, encoding each value as a
 * base64 string. The preferences object is opened on first use and reused after that. Writes go
 * through apply(), so they are queued and not written immediately.
 */
package com.squareup.whorlwind;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okio.ByteString;

/** Implementation of {@link Storage} backed by {@link SharedPreferences}. */
public final class SharedPreferencesStorage implements Storage {

  private final Context context;
  private final String name;

  private SharedPreferences prefs; // Lazily initialized.

  public SharedPreferencesStorage(Context context, String name) {
    this.context = context;
    this.name = name;
  }

  /**
   * Synchronized so concurrent first calls open the preferences only once.
   */
  private synchronized SharedPreferences prefs() {
    if (prefs == null) {
      prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
    return prefs;
  }

  @Override public void clear() {
    prefs().edit().clear().apply();
  }

  @Override public void remove(@NonNull String name) {
    prefs().edit().remove(name).apply();
  }

  @Override public void put(@NonNull String name, @NonNull ByteString value) {
    // SharedPreferences can't hold raw bytes, so the value is saved as base64 and decoded again by
    // get.
    prefs().edit().putString(name, value.base64()).apply();
  }

  @CheckResult @Override public ByteString get(@NonNull String name) {
    // A missing key returns null and is not decoded.
    String encoded = prefs().getString(name, null);
    return encoded != null ? ByteString.decodeBase64(encoded) : null;
  }

  @CheckResult @Override public Set<String> names() {
    // Returns an unmodifiable copy of the current keys, so later writes don't change a set already
    // returned.
    return Collections.unmodifiableSet(new LinkedHashSet<>(prefs().getAll().keySet()));
  }
}
