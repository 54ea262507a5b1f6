package com.landano.data.api.taps;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_TapUX extends $AutoValue_TapUX {

  AutoValue_TapUX(
      String title,
      String description,
      boolean showCapUsage,
      boolean showTimeLimit,
      boolean showShopNames,
      List<TapTag> tags,
      List<String> screens,
      String imageUrl,
      String shortDescription) {
    super(
        title,
        description,
        showCapUsage,
        showTimeLimit,
        showShopNames,
        tags,
        screens,
        imageUrl,
        shortDescription);
  }

  /**
   * Reads the fields in the order writeToParcel writes them. The nullable strings need no marker,
   * since writeString stores null and readString gives it back.
   */
  public static final Parcelable.Creator<AutoValue_TapUX> CREATOR
      = new Parcelable.Creator<AutoValue_TapUX>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_TapUX createFromParcel(Parcel in) {
      return new AutoValue_TapUX(
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readArrayList(TapTag.class.getClassLoader()),
          in.readArrayList(String.class.getClassLoader()),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_TapUX[] newArray(int size) {
      return new AutoValue_TapUX[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title());
    dest.writeString(description());
    // The three flags are stored as 1 or 0, and reading treats only 1 as true.
    dest.writeInt(showCapUsage() ? 1 : 0);
    dest.writeInt(showTimeLimit() ? 1 : 0);
    dest.writeInt(showShopNames() ? 1 : 0);
    // Each TapTag element is written as a Parcelable, so reading passes TapTag's class loader.
    dest.writeList(tags());
    dest.writeList(screens());
    dest.writeString(imageUrl());
    dest.writeString(shortDescription());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
