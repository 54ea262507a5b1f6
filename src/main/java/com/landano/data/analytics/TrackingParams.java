/*
 * Accumulates event properties in one JSONObject through a fluent chain: newInstance(), any number
 * of put calls, then build(). Every put writes into the same object and returns this instance, so
 * calls can be chained. Each checked JSONException from org.json is rethrown as an unchecked
 * RuntimeException.
 */
package com.landano.data.analytics;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.landano.data.api.taps.Tap;

import org.json.JSONException;
import org.json.JSONObject;

import landano.api.Utils;

class TrackingParams {
  private JSONObject data = new JSONObject();

  private TrackingParams() {
  }

  public static TrackingParams newInstance() {
    return new TrackingParams();
  }

  /**
   * Backs both put(String,String) and putIfValueNotEmpty. When skipIfEmpty is set, a null or ""
   * value leaves data untouched. Otherwise a null value reaches JSONObject.put, which removes any
   * existing entry for that key instead of storing null.
   */
  private TrackingParams put(String key, String value, boolean skipIfEmpty) {
    Utils.checkNotNull(key, "key must not be null");
    if (skipIfEmpty && TextUtils.isEmpty(value)) {
      return this;
    }
    try {
      data.put(key, value);
      return this;
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  public TrackingParams put(String key, String value) {
    return put(key, value, false);
  }

  public TrackingParams putIfValueNotEmpty(String key, String value) {
    return put(key, value, true);
  }

  public TrackingParams put(String key, int value) {
    Utils.checkNotNull(key, "key must not be null");
    try {
      data.put(key, value);
      return this;
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * JSONObject rejects NaN and infinite doubles with JSONException, which surfaces here as a
   * RuntimeException. A primitive long argument also lands in this overload, because widening to
   * double is preferred over boxing to Long; for example, 9007199254740993L is stored as
   * 9007199254740992.
   */
  public TrackingParams put(String key, double value) {
    Utils.checkNotNull(key, "key must not be null");
    try {
      data.put(key, value);
      return this;
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  public TrackingParams put(String key, boolean value) {
    Utils.checkNotNull(key, "key must not be null");
    try {
      data.put(key, value);
      return this;
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * A Long resolves to JSONObject.put(String,Object), so a null Long removes the key instead of
   * storing a value.
   */
  public TrackingParams put(String key, Long value) {
    Utils.checkNotNull(key, "key must not be null");
    try {
      data.put(key, value);
      return this;
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  public TrackingParams put(String key, Object value) {
    Utils.checkNotNull(key, "key must not be null");
    try {
      data.put(key, value);
      return this;
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * A null tap leaves data unchanged; otherwise it writes Tap ID, Tap Name and Tap Type through
   * the put overloads that match the getters' types.
   */
  public TrackingParams putTapData(@Nullable Tap tap) {
    if (tap != null) {
      return put("Tap ID", tap.id())
          .put("Tap Name", tap.internalName())
          .put("Tap Type", tap.type());
    }
    return this;
  }


  /**
   * Returns the live object, not a copy, so later puts on this builder also change a JSONObject
   * that was already returned.
   */
  public JSONObject build() {
    return data;
  }
}
