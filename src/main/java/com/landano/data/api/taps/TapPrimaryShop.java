/*
 * Holds the shop a tap is mainly tied to: its numeric id, its name and an image URL. Values are
 * parsed from JSON through typeAdapter or assembled with builder, and they pass through a Parcel
 * via AutoValue_TapPrimaryShop.
 */
package com.landano.data.api.taps;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TapPrimaryShop implements Parcelable {
  /**
   * A primitive long, so it cannot be null; Tap.primaryShop itself may be null when the tap gives
   * no primary shop.
   */
  @SuppressWarnings("null")
  @SerializedName("id")
  public abstract long id();

  @SuppressWarnings("null")
  @SerializedName("name")
  public abstract String name();

  @SuppressWarnings("null")
  @SerializedName("image_url")
  public abstract String imageUrl();

  public static Builder builder() {
    return new $$AutoValue_TapPrimaryShop.Builder();
  }

  public static TypeAdapter<TapPrimaryShop> typeAdapter(Gson gson) {
    return new $AutoValue_TapPrimaryShop.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder id(long id);

    public abstract Builder name(String name);

    public abstract Builder imageUrl(String imageUrl);

    public abstract TapPrimaryShop build();
  }
}
