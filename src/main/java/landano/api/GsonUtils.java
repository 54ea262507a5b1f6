/*
 * Reads optional fields from Gson trees, falling back to a caller-supplied default. Every opt
 * method goes through optGet, which treats a missing key and an explicit JSON null the same way,
 * so the caller's default is used for both. A present value is then converted with Gson's getAs
 * methods, which throw if the element has the wrong shape, for example an object where a number is
 * expected. Both parse helpers share a single JsonParser instance.
 */
package landano.api;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

public class GsonUtils {

  public static final JsonParser PARSER = new JsonParser();

  /**
   * Throws if the text is valid JSON but not an object, because getAsJsonObject does not convert.
   */
  public static JsonObject parseJsonObject(String jsonString) {
    return PARSER.parse(jsonString).getAsJsonObject();
  }

  public static JsonArray parseJsonArray(String jsonString) {
    return PARSER.parse(jsonString).getAsJsonArray();
  }

  /**
   * The boxed variant lets callers pass null as the default, so an absent value can be told apart
   * from zero.
   */
  public static Long optLongAsObject(JsonObject item, String key, @Nullable Long defaultValue) {
    JsonElement element = optGet(item, key);
    return element == null ? defaultValue : Long.valueOf(element.getAsLong());
  }

  public static long optLong(JsonObject item, String key, long defaultValue) {
    JsonElement element = optGet(item, key);
    return element == null ? defaultValue : element.getAsLong();
  }

  public static int optInt(JsonObject item, String key, int defaultValue) {
    JsonElement element = optGet(item, key);
    return element == null ? defaultValue : element.getAsInt();
  }

  public static Integer optIntAsObject(
          JsonObject item, String key, @Nullable Integer defaultValue) {
      JsonElement element = optGet(item, key);
      return element == null ? defaultValue : Integer.valueOf(element.getAsInt());
  }

  public static float optFloat(JsonObject item, String key, float defaultValue) {
    JsonElement element = optGet(item, key);
    return element == null ? defaultValue : element.getAsFloat();
  }

  public static Float optFloatAsObject(
          JsonObject item, String key, @Nullable Float defaultValue) {
      JsonElement element = optGet(item, key);
      return element == null ? defaultValue : Float.valueOf(element.getAsFloat());
  }

  public static String optString(JsonObject item, String key) {
      return optString(item, key, null);
  }

  /**
   * An empty string counts as missing: {"name": ""} with default "x" returns "x".
   */
  public static String optString(JsonObject item, String key, @Nullable String defaultValue) {
    JsonElement element = optGet(item, key);
    if (element != null) {
      String string = element.getAsString();
      return TextUtils.isEmpty(string) ? defaultValue : string;
    }
    return defaultValue;
  }

  public static BigDecimal optBigDecimal(
      JsonObject item, String key, @Nullable BigDecimal defaultValue) {
    JsonElement element = optGet(item, key);
    return element == null ? defaultValue : element.getAsBigDecimal();
  }

  public static boolean optBoolean(JsonObject item, String key) {
    return optBoolean(item, key, false);
  }

  public static boolean optBoolean(JsonObject item, String key, boolean defaultValue) {
    JsonElement element = optGet(item, key);
    return element == null ? defaultValue : element.getAsBoolean();
  }

  /**
   * Returns null for both {"a": null} and {} when asked for "a", so the opt methods never receive
   * a JsonNull.
   */
  public static JsonElement optGet(JsonObject item, String key) {
    JsonElement element = item.get(key);
    return element == null || element.isJsonNull() ? null : element;
  }

  private GsonUtils() {}

  /**
   * Null is the only fallback here, and a present value that is not an array throws.
   */
  public static @Nullable JsonArray optArray(JsonObject root, String key) {
    JsonElement element = optGet(root, key);
    return element == null ? null : element.getAsJsonArray();
  }

  public static JsonObject optObject(JsonObject item, String key) {
    return optObject(item, key, null);
  }

  /**
   * Unlike optArray, this accepts a default; the two-argument overload passes null.
   */
  public static JsonObject optObject(JsonObject item, String key, JsonObject defaultValue) {
    JsonElement element = optGet(item, key);
    return element == null ? defaultValue : element.getAsJsonObject();
  }

}
