/*
 * Value type for a tap's loyalty figures, with each accessor's SerializedName giving its JSON key.
 * The constructor and the Builder both refuse a null type, the only reference property. build also
 * fails on any number or flag that was never set, then passes the values to AutoValue_TapLoyalty.
 * equals and hashCode cover all five properties.
 */
package com.landano.data.api.taps;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable TapLoyalty. type must be non-null; the numbers and the flag are primitives. Floats are
 * compared by their bits, as Float.equals does.
 */
abstract class $$AutoValue_TapLoyalty extends TapLoyalty {

  private final float loyaltyGoalAmount;
  private final int loyaltyGoal;
  private final boolean eligibleForReward;
  private final String type;
  private final float minimumAmount;

  $$AutoValue_TapLoyalty(
      float loyaltyGoalAmount,
      int loyaltyGoal,
      boolean eligibleForReward,
      String type,
      float minimumAmount) {
    this.loyaltyGoalAmount = loyaltyGoalAmount;
    this.loyaltyGoal = loyaltyGoal;
    this.eligibleForReward = eligibleForReward;
    // type is checked after the three primitives are assigned, but a throw here discards the
    // half-built object, so the order has no visible effect.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.minimumAmount = minimumAmount;
  }

  @SerializedName("loyalty_goal_amount")
  @Override
  public float loyaltyGoalAmount() {
    return loyaltyGoalAmount;
  }

  @SerializedName("loyalty_goal")
  @Override
  public int loyaltyGoal() {
    return loyaltyGoal;
  }

  /**
   * The JSON key is eligible_to_reward while the accessor is eligibleForReward; a rename on either
   * side must keep this mapping.
   */
  @SerializedName("eligible_to_reward")
  @Override
  public boolean eligibleForReward() {
    return eligibleForReward;
  }

  @SerializedName("type")
  @Override
  public String type() {
    return type;
  }

  @SerializedName("minimum_amount")
  @Override
  public float minimumAmount() {
    return minimumAmount;
  }

  @Override
  public String toString() {
    return "TapLoyalty{"
        + "loyaltyGoalAmount=" + loyaltyGoalAmount + ", "
        + "loyaltyGoal=" + loyaltyGoal + ", "
        + "eligibleForReward=" + eligibleForReward + ", "
        + "type=" + type + ", "
        + "minimumAmount=" + minimumAmount
        + "}";
  }

  /**
   * Because floats go through floatToIntBits, a loyaltyGoalAmount of 0.0f and one of -0.0f make
   * two otherwise identical objects unequal, while two NaN amounts compare as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TapLoyalty) {
      TapLoyalty that = (TapLoyalty) o;
      return (Float.floatToIntBits(this.loyaltyGoalAmount) == Float.floatToIntBits(that.loyaltyGoalAmount()))
           && (this.loyaltyGoal == that.loyaltyGoal())
           && (this.eligibleForReward == that.eligibleForReward())
           && (this.type.equals(that.type()))
           && (Float.floatToIntBits(this.minimumAmount) == Float.floatToIntBits(that.minimumAmount()));
    }
    return false;
  }

  /**
   * Folds the five properties in equals order. Each float contributes its raw bit pattern, so 1.0f
   * adds 0x3F800000 and 0.0f adds 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(loyaltyGoalAmount);
    h *= 1000003;
    h ^= loyaltyGoal;
    h *= 1000003;
    h ^= eligibleForReward ? 1231 : 1237;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(minimumAmount);
    return h;
  }

  /**
   * The boxed fields record whether each value was set; a float or int set to 0 still counts as
   * set.
   */
  static final class Builder extends TapLoyalty.Builder {
    private Float loyaltyGoalAmount;
    private Integer loyaltyGoal;
    private Boolean eligibleForReward;
    private String type;
    private Float minimumAmount;
    Builder() {
    }
    @Override
    public TapLoyalty.Builder loyaltyGoalAmount(float loyaltyGoalAmount) {
      this.loyaltyGoalAmount = loyaltyGoalAmount;
      return this;
    }
    @Override
    public TapLoyalty.Builder loyaltyGoal(int loyaltyGoal) {
      this.loyaltyGoal = loyaltyGoal;
      return this;
    }
    @Override
    public TapLoyalty.Builder eligibleForReward(boolean eligibleForReward) {
      this.eligibleForReward = eligibleForReward;
      return this;
    }
    /**
     * Rejecting null at the setter reports the fault at the call site rather than at build.
     */
    @Override
    public TapLoyalty.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public TapLoyalty.Builder minimumAmount(float minimumAmount) {
      this.minimumAmount = minimumAmount;
      return this;
    }
    /**
     * With only type set, the message reads "Missing required properties: loyaltyGoalAmount
     * loyaltyGoal eligibleForReward minimumAmount", in declaration order.
     */
    @Override
    public TapLoyalty build() {
      String missing = "";
      if (this.loyaltyGoalAmount == null) {
        missing += " loyaltyGoalAmount";
      }
      if (this.loyaltyGoal == null) {
        missing += " loyaltyGoal";
      }
      if (this.eligibleForReward == null) {
        missing += " eligibleForReward";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.minimumAmount == null) {
        missing += " minimumAmount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TapLoyalty(
          this.loyaltyGoalAmount,
          this.loyaltyGoal,
          this.eligibleForReward,
          this.type,
          this.minimumAmount);
    }
  }

}
