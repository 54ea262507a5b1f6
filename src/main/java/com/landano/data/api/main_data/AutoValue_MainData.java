/*
 * Concrete Parcelable form of MainData with no constructor arguments. CREATOR builds an instance
 * without reading from the parcel, and writeToParcel writes nothing, so the two sides match.
 */
package com.landano.data.api.main_data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MainData extends $AutoValue_MainData {

  AutoValue_MainData() {
    super();
  }

  public static final Parcelable.Creator<AutoValue_MainData> CREATOR = new Parcelable.Creator<AutoValue_MainData>() {
    @Override
    public AutoValue_MainData createFromParcel(Parcel in) {
      return new AutoValue_MainData();
    }

    @Override
    public AutoValue_MainData[] newArray(int size) {
      return new AutoValue_MainData[size];
    }
  };

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
