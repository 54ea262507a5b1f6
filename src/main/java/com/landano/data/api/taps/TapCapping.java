/*
 * Holds the redemption limits and counters of a tap, read from JSON through typeAdapter or
 * assembled with builder. Tap.isExpired reads only isLimited and availableTaps: a limited capping
 * with zero available taps ends a discount or loyalty tap before its end time. The other counters,
 * both overall and per user, are plain values with no logic in this class.
 */
package com.landano.data.api.taps;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TapCapping implements Parcelable {
  @SuppressWarnings("null")
  @SerializedName("redemptions_count")
  public abstract int redemptionsCount();

  @SuppressWarnings("null")
  @SerializedName("max_redemptions")
  public abstract int maxRedemptions();

  /**
   * Matters for expiry only when isLimited is true; Tap.isExpired treats exactly 0 as exhausted
   * and compares against no other value.
   */
  @SuppressWarnings("null")
  @SerializedName("available_taps")
  public abstract int availableTaps();

  /**
   * Gates the availableTaps check in Tap.isExpired; when this is false, a tap never expires
   * through capping.
   */
  @SuppressWarnings("null")
  @SerializedName("is_limited")
  public abstract boolean isLimited();

  @SuppressWarnings("null")
  @SerializedName("min_redemptions")
  public abstract int minRedemptions();

  @SuppressWarnings("null")
  @SerializedName("user_redemptions_count")
  public abstract int userRedemptionsCount();

  @SuppressWarnings("null")
  @SerializedName("user_available_redemptions")
  public abstract int userAvailableRedemptions();

  @SuppressWarnings("null")
  @SerializedName("user_redemptions_amount")
  public abstract float userRedemptionsAmount();

  public static TypeAdapter<TapCapping> typeAdapter(Gson gson) {
    return new $AutoValue_TapCapping.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $$AutoValue_TapCapping.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder redemptionsCount(int redemptions);

    public abstract Builder maxRedemptions(int max);

    public abstract Builder availableTaps(int available);

    public abstract Builder isLimited(boolean isLimited);

    public abstract Builder minRedemptions(int min);

    public abstract Builder userRedemptionsCount(int userRedemptionCount);

    public abstract Builder userAvailableRedemptions(int userAvailableRedemptions);

    public abstract Builder userRedemptionsAmount(float userRedemptionsAmount);

    public abstract TapCapping build();
  }
}
