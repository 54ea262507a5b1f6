/*
 * Moves TapTag values through an Android Parcel, writing text and then colorHex and reading them
 * back in the same order.
 */
package com.landano.data.api.taps;

import android.os.Parcel;

final class AutoValue_TapTag extends $AutoValue_TapTag {
  public static final Creator<AutoValue_TapTag> CREATOR = new Creator<AutoValue_TapTag>() {
    @Override
    public AutoValue_TapTag[] newArray(int size) {
      return new AutoValue_TapTag[size];
    }

    @Override
    public AutoValue_TapTag createFromParcel(Parcel in) {
      // Both fields are strings, so a mismatch between read and write order would raise no error
      // but would swap text and colorHex.
      return new AutoValue_TapTag(
          ((String) in.readString()),
          ((String) in.readString()));
    }
  };

  AutoValue_TapTag(
      final String text,
      final String colorHex) {
    super(text, colorHex);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(text());
    dest.writeString(colorHex());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
