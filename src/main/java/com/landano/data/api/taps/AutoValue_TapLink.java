/*
 * Makes TapLink values Parcelable by writing its single url string to a Parcel and reading it back
 * into a new AutoValue_TapLink.
 */
package com.landano.data.api.taps;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TapLink extends $AutoValue_TapLink {

  AutoValue_TapLink(
      String url) {
    super(
        url);
  }

  public static final Parcelable.Creator<AutoValue_TapLink> CREATOR
      = new Parcelable.Creator<AutoValue_TapLink>() {
    @Override
    public AutoValue_TapLink createFromParcel(Parcel in) {
      // This single readString matches the single writeString in writeToParcel.
      return new AutoValue_TapLink(
          in.readString());
    }

    @Override
    public AutoValue_TapLink[] newArray(int size) {
      return new AutoValue_TapLink[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(url());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
