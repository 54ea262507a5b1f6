/*
 * Wraps a tap's link as a single url string. The url is read from the JSON key url through
 * typeAdapter or set through builder, and the value is reached from Tap.link, which may be null
 * when a tap has no link.
 */
package com.landano.data.api.taps;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TapLink implements Parcelable {
  @SuppressWarnings("null")
  @SerializedName("url")
  public abstract String url();

  public static Builder builder() {
    return new $$AutoValue_TapLink.Builder();
  }

  public static TypeAdapter<TapLink> typeAdapter(Gson gson) {
    return new $AutoValue_TapLink.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder url(String url);

    public abstract TapLink build();
  }
}
