/*
 * Entry point for the request body: callers get a builder or a Gson adapter here. Value storage,
 * null checks and JSON mapping live in $AutoValue_MainDataBody and AutoValue_MainDataBody.
 */
package com.landano.data.api.main_data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MainDataBody {

  public static TypeAdapter<MainDataBody> typeAdapter(Gson gson) {
    return new AutoValue_MainDataBody.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $AutoValue_MainDataBody.Builder();
  }

  @SerializedName("location")
  public abstract MainDataLocation location();

  public abstract static class Builder {
    public abstract Builder location(MainDataLocation location);

    public abstract MainDataBody build();
  }
}
