/*
 * Moves TapPrimaryShop values through an Android Parcel. writeToParcel writes id, name and
 * imageUrl in that order, and CREATOR reads them back in that order into a new instance.
 */
package com.landano.data.api.taps;

import android.os.Parcel;

final class AutoValue_TapPrimaryShop extends $AutoValue_TapPrimaryShop {
  public static final Creator<AutoValue_TapPrimaryShop> CREATOR = new Creator<AutoValue_TapPrimaryShop>() {
    @Override
    public AutoValue_TapPrimaryShop[] newArray(int size) {
      return new AutoValue_TapPrimaryShop[size];
    }

    @Override
    public AutoValue_TapPrimaryShop createFromParcel(Parcel in) {
      // Reads must follow the order writeToParcel used; swapping the two string reads would not
      // fail but would silently exchange name and imageUrl.
      return new AutoValue_TapPrimaryShop(
          ((long) in.readLong()),
          ((String) in.readString()),
          ((String) in.readString()));
    }
  };

  AutoValue_TapPrimaryShop(
      final long id,
      final String name,
      final String imageUrl
  ) {
    super(id, name, imageUrl);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeString(name());
    dest.writeString(imageUrl());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
