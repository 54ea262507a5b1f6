/*
 * Moves TapLoyalty values through an Android Parcel. writeToParcel writes the five fields in a
 * fixed order, and CREATOR reads them back in the same order and passes them straight to the
 * superclass constructor. The two methods must match field for field, because a Parcel carries no
 * field names.
 */
package com.landano.data.api.taps;

import android.os.Parcel;

final class AutoValue_TapLoyalty extends $AutoValue_TapLoyalty {
  public static final Creator<AutoValue_TapLoyalty> CREATOR = new Creator<AutoValue_TapLoyalty>() {
    @Override
    public AutoValue_TapLoyalty[] newArray(int size) {
      return new AutoValue_TapLoyalty[size];
    }

    @Override
    public AutoValue_TapLoyalty createFromParcel(Parcel in) {
      // The boolean travels as an int: writeToParcel writes 1 for true and 0 for false, and any
      // value other than 1 reads back as false.
      return new AutoValue_TapLoyalty(
          ((float) in.readFloat()),
          ((int) in.readInt()),
          in.readInt() == 1,
          ((String) in.readString()),
          ((float) in.readFloat()));
    }
  };

  AutoValue_TapLoyalty(
      final float loyaltyGoalAmount,
      final int loyaltyGoal,
      final boolean eligibleForReward,
      final String type,
      final float minimumAmount
  ) {
    super(loyaltyGoalAmount, loyaltyGoal, eligibleForReward, type, minimumAmount);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(loyaltyGoalAmount());
    dest.writeInt(loyaltyGoal());
    dest.writeInt(eligibleForReward() ? 1 : 0);
    dest.writeString(type());
    dest.writeFloat(minimumAmount());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
