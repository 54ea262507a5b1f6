/*
 * Holds the loyalty terms of a tap: whether the user can claim a reward, a goal given both as an
 * amount and as a count, a minimum amount, and a type. Values come from JSON through typeAdapter
 * or from builder, and the Parcel form carries the same five fields.
 */
package com.landano.data.api.taps;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TapLoyalty implements Parcelable {

  /**
   * Candidate values for type(); nothing in this class checks that type() is one of them.
   */
  public static final String TYPE_AMOUNT = "amount";
  public static final String TYPE_REDEMPTIONS = "redemptions";

  /**
   * The JSON key differs from the accessor name; the SerializedName value, not the method name,
   * decides which key is read.
   */
  @SuppressWarnings("null")
  @SerializedName("eligible_to_reward")
  public abstract boolean eligibleForReward();

  @SuppressWarnings("null")
  @SerializedName("loyalty_goal_amount")
  public abstract float loyaltyGoalAmount();

  @SuppressWarnings("null")
  @SerializedName("loyalty_goal")
  public abstract int loyaltyGoal();

  @SuppressWarnings("null")
  @SerializedName("minimum_amount")
  public abstract float minimumAmount();

  @SuppressWarnings("null")
  @SerializedName("type")
  public abstract String type();

  public static TypeAdapter<TapLoyalty> typeAdapter(Gson gson) {
    return new $AutoValue_TapLoyalty.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $$AutoValue_TapLoyalty.Builder();
  }

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder eligibleForReward(boolean eligible);

    public abstract Builder loyaltyGoalAmount(float amount);

    public abstract Builder loyaltyGoal(int count);

    public abstract Builder type(String type);

    public abstract Builder minimumAmount(float min);

    public abstract TapLoyalty build();
  }
}
