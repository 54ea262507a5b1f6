/*
 * Value type for the capping numbers of a tap; each accessor's SerializedName gives its JSON key,
 * such as available_taps. The nested Builder stores each value in a boxed field so that null can
 * mark a property never set. build lists every unset property and otherwise hands the values to
 * AutoValue_TapCapping. equals and hashCode use all eight properties, with the float compared and
 * hashed by its bits.
 */
package com.landano.data.api.taps;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable TapCapping. Every property is a primitive, so the builder requires all of them.
 */
abstract class $$AutoValue_TapCapping extends TapCapping {

  /**
   * Every field is a primitive, so the constructor has nothing to reject, and zero is an ordinary
   * value.
   */
  private final boolean isLimited;
  private final int availableTaps;
  private final int userAvailableRedemptions;
  private final int minRedemptions;
  private final int maxRedemptions;
  private final int redemptionsCount;
  private final int userRedemptionsCount;
  private final float userRedemptionsAmount;

  $$AutoValue_TapCapping(
      boolean isLimited,
      int availableTaps,
      int userAvailableRedemptions,
      int minRedemptions,
      int maxRedemptions,
      int redemptionsCount,
      int userRedemptionsCount,
      float userRedemptionsAmount) {
    this.isLimited = isLimited;
    this.availableTaps = availableTaps;
    this.userAvailableRedemptions = userAvailableRedemptions;
    this.minRedemptions = minRedemptions;
    this.maxRedemptions = maxRedemptions;
    this.redemptionsCount = redemptionsCount;
    this.userRedemptionsCount = userRedemptionsCount;
    this.userRedemptionsAmount = userRedemptionsAmount;
  }

  @SerializedName("is_limited")
  @Override
  public boolean isLimited() {
    return isLimited;
  }

  @SerializedName("available_taps")
  @Override
  public int availableTaps() {
    return availableTaps;
  }

  @SerializedName("user_available_redemptions")
  @Override
  public int userAvailableRedemptions() {
    return userAvailableRedemptions;
  }

  @SerializedName("min_redemptions")
  @Override
  public int minRedemptions() {
    return minRedemptions;
  }

  @SerializedName("max_redemptions")
  @Override
  public int maxRedemptions() {
    return maxRedemptions;
  }

  @SerializedName("redemptions_count")
  @Override
  public int redemptionsCount() {
    return redemptionsCount;
  }

  @SerializedName("user_redemptions_count")
  @Override
  public int userRedemptionsCount() {
    return userRedemptionsCount;
  }

  @SerializedName("user_redemptions_amount")
  @Override
  public float userRedemptionsAmount() {
    return userRedemptionsAmount;
  }

  /**
   * Floats are printed through string concatenation, so 2.5 appears as 2.5 and a whole value such
   * as 3 appears as 3.0.
   */
  @Override
  public String toString() {
    return "TapCapping{"
        + "isLimited=" + isLimited + ", "
        + "availableTaps=" + availableTaps + ", "
        + "userAvailableRedemptions=" + userAvailableRedemptions + ", "
        + "minRedemptions=" + minRedemptions + ", "
        + "maxRedemptions=" + maxRedemptions + ", "
        + "redemptionsCount=" + redemptionsCount + ", "
        + "userRedemptionsCount=" + userRedemptionsCount + ", "
        + "userRedemptionsAmount=" + userRedemptionsAmount
        + "}";
  }

  /**
   * Reads the other side through its accessors, so any TapCapping with the same eight values is
   * equal. Unlike ==, floatToIntBits treats NaN as equal to NaN and tells 0.0f apart from -0.0f,
   * which keeps equals consistent with hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TapCapping) {
      TapCapping that = (TapCapping) o;
      return (this.isLimited == that.isLimited())
           && (this.availableTaps == that.availableTaps())
           && (this.userAvailableRedemptions == that.userAvailableRedemptions())
           && (this.minRedemptions == that.minRedemptions())
           && (this.maxRedemptions == that.maxRedemptions())
           && (this.redemptionsCount == that.redemptionsCount())
           && (this.userRedemptionsCount == that.userRedemptionsCount())
           && (Float.floatToIntBits(this.userRedemptionsAmount) == Float.floatToIntBits(that.userRedemptionsAmount()));
    }
    return false;
  }

  /**
   * Uses the same multiply-then-XOR fold as Tap. The boolean contributes 1231 for true and 1237
   * for false, the values Boolean.hashCode uses, and each int is XORed in as it is. For example,
   * with isLimited true, h is 1000003 ^ 1231 before availableTaps is folded in.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= isLimited ? 1231 : 1237;
    h *= 1000003;
    h ^= availableTaps;
    h *= 1000003;
    h ^= userAvailableRedemptions;
    h *= 1000003;
    h ^= minRedemptions;
    h *= 1000003;
    h ^= maxRedemptions;
    h *= 1000003;
    h ^= redemptionsCount;
    h *= 1000003;
    h ^= userRedemptionsCount;
    h *= 1000003;
    h ^= Float.floatToIntBits(userRedemptionsAmount);
    return h;
  }

  /**
   * The boxed fields let build tell an unset property (null) from one set to false or 0. The
   * primitive setters autobox and can never store null, so once set, a property stays set.
   */
  static final class Builder extends TapCapping.Builder {
    private Boolean isLimited;
    private Integer availableTaps;
    private Integer userAvailableRedemptions;
    private Integer minRedemptions;
    private Integer maxRedemptions;
    private Integer redemptionsCount;
    private Integer userRedemptionsCount;
    private Float userRedemptionsAmount;
    Builder() {
    }
    @Override
    public TapCapping.Builder isLimited(boolean isLimited) {
      this.isLimited = isLimited;
      return this;
    }
    @Override
    public TapCapping.Builder availableTaps(int availableTaps) {
      this.availableTaps = availableTaps;
      return this;
    }
    @Override
    public TapCapping.Builder userAvailableRedemptions(int userAvailableRedemptions) {
      this.userAvailableRedemptions = userAvailableRedemptions;
      return this;
    }
    @Override
    public TapCapping.Builder minRedemptions(int minRedemptions) {
      this.minRedemptions = minRedemptions;
      return this;
    }
    @Override
    public TapCapping.Builder maxRedemptions(int maxRedemptions) {
      this.maxRedemptions = maxRedemptions;
      return this;
    }
    @Override
    public TapCapping.Builder redemptionsCount(int redemptionsCount) {
      this.redemptionsCount = redemptionsCount;
      return this;
    }
    @Override
    public TapCapping.Builder userRedemptionsCount(int userRedemptionsCount) {
      this.userRedemptionsCount = userRedemptionsCount;
      return this;
    }
    @Override
    public TapCapping.Builder userRedemptionsAmount(float userRedemptionsAmount) {
      this.userRedemptionsAmount = userRedemptionsAmount;
      return this;
    }
    /**
     * Every property is required here. A builder with only isLimited and availableTaps set fails
     * with "Missing required properties: userAvailableRedemptions minRedemptions maxRedemptions
     * redemptionsCount userRedemptionsCount userRedemptionsAmount".
     */
    @Override
    public TapCapping build() {
      String missing = "";
      if (this.isLimited == null) {
        missing += " isLimited";
      }
      if (this.availableTaps == null) {
        missing += " availableTaps";
      }
      if (this.userAvailableRedemptions == null) {
        missing += " userAvailableRedemptions";
      }
      if (this.minRedemptions == null) {
        missing += " minRedemptions";
      }
      if (this.maxRedemptions == null) {
        missing += " maxRedemptions";
      }
      if (this.redemptionsCount == null) {
        missing += " redemptionsCount";
      }
      if (this.userRedemptionsCount == null) {
        missing += " userRedemptionsCount";
      }
      if (this.userRedemptionsAmount == null) {
        missing += " userRedemptionsAmount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above guarantee that none of these boxed values is null when it is handed on.
      return new AutoValue_TapCapping(
          this.isLimited,
          this.availableTaps,
          this.userAvailableRedemptions,
          this.minRedemptions,
          this.maxRedemptions,
          this.redemptionsCount,
          this.userRedemptionsCount,
          this.userRedemptionsAmount);
    }
  }

}
