/*
 * Entry point for the shop status value. builder() returns the null-checking builder from
 * $$AutoValue_ShopInfo, and typeAdapter(Gson) returns the JSON adapter from $AutoValue_ShopInfo.
 */
package com.landano.data.api.shop_queue_orders;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
abstract public class ShopInfo implements Parcelable {
  public static Builder builder() {
    return new $$AutoValue_ShopInfo.Builder();
  }

  public static TypeAdapter<ShopInfo> typeAdapter(Gson gson) {
    return new $AutoValue_ShopInfo.GsonTypeAdapter(gson);
  }

  /**
   * The url property is serialized under the JSON key image.
   */
  @SerializedName("image")
  public abstract String url();

  @SerializedName("is_open")
  public abstract boolean isOpen();

  @SerializedName("active")
  public abstract boolean active();

  @SerializedName("queue_length")
  public abstract int queueLength();

  /**
   * All four setters must be called before build, or it throws IllegalStateException naming the
   * missing ones.
   */
  public abstract static class Builder {
    public abstract Builder url(String value);

    public abstract Builder isOpen(boolean value);

    public abstract Builder active(boolean value);

    public abstract Builder queueLength(int value);

    public abstract ShopInfo build();
  }
}
