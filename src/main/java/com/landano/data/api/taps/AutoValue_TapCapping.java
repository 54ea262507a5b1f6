/*
 * Makes TapCapping values Parcelable by writing its boolean flag, six ints and one float to a
 * Parcel in a fixed order. An AutoValue_TapCapping is rebuilt from them in that same order.
 */
package com.landano.data.api.taps;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TapCapping extends $AutoValue_TapCapping {

  AutoValue_TapCapping(
      boolean limited,
      int availableTaps,
      int userAvailableRedemptions,
      int minRedemptions,
      int maxRedemptions,
      int redemptionsCount,
      int userRedemptionsCount,
      float userRedemptionsAmount) {
    super(
        limited,
        availableTaps,
        userAvailableRedemptions,
        minRedemptions,
        maxRedemptions,
        redemptionsCount,
        userRedemptionsCount,
        userRedemptionsAmount);
  }

  public static final Parcelable.Creator<AutoValue_TapCapping> CREATOR
      = new Parcelable.Creator<AutoValue_TapCapping>() {
    @Override
    public AutoValue_TapCapping createFromParcel(Parcel in) {
      // Reads mirror writeToParcel one for one, and the first int is turned back into the boolean,
      // where only 1 means true.
      return new AutoValue_TapCapping(
          in.readInt() == 1,
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readFloat());
    }

    @Override
    public AutoValue_TapCapping[] newArray(int size) {
      return new AutoValue_TapCapping[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The boolean is stored as an int, with true as 1 and false as 0.
    dest.writeInt(isLimited() ? 1 : 0);
    dest.writeInt(availableTaps());
    dest.writeInt(userAvailableRedemptions());
    dest.writeInt(minRedemptions());
    dest.writeInt(maxRedemptions());
    dest.writeInt(redemptionsCount());
    dest.writeInt(userRedemptionsCount());
    // The float comes last, matching the final readFloat.
    dest.writeFloat(userRedemptionsAmount());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
