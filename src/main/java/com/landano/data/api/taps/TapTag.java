/*
 * Holds a label attached to a tap's UX: its text and a colour written as a hex string. Values are
 * read from JSON through typeAdapter or built with builder.
 */
package com.landano.data.api.taps;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TapTag implements Parcelable {
  @SuppressWarnings("null")
  @SerializedName("text")
  public abstract String text();

  /**
   * Kept as the raw string from JSON; nothing here parses it or checks that it is a valid colour.
   */
  @SuppressWarnings("null")
  @SerializedName("color_hex")
  public abstract String colorHex();

  public static TypeAdapter<TapTag> typeAdapter(Gson gson) {
    return new $AutoValue_TapTag.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $$AutoValue_TapTag.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder text(String text);

    public abstract Builder colorHex(String hex);

    public abstract TapTag build();
  }
}
