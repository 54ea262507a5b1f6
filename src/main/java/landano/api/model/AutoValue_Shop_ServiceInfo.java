/*
 * Moves one ServiceInfo value across a Parcel. writeToParcel writes eta, the isLongEta flag, two
 * optional description lines and minimumAmount in that order, and createFromParcel reads them back
 * in the same order as constructor arguments.
 */
package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.math.BigDecimal;

/**
 * Parcelable form of ServiceInfo. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_Shop_ServiceInfo extends $AutoValue_Shop_ServiceInfo {

  public static final Parcelable.Creator<AutoValue_Shop_ServiceInfo> CREATOR = new Parcelable.Creator<AutoValue_Shop_ServiceInfo>() {
    @Override
    public AutoValue_Shop_ServiceInfo createFromParcel(Parcel in) {
      // Parcel has no BigDecimal type, so minimumAmount goes through Java serialization and is
      // cast back after readSerializable.
      return new AutoValue_Shop_ServiceInfo(
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          (BigDecimal) in.readSerializable());
    }

    @Override
    public AutoValue_Shop_ServiceInfo[] newArray(int size) {
      return new AutoValue_Shop_ServiceInfo[size];
    }
  };

  AutoValue_Shop_ServiceInfo(
      String eta,
      boolean isLongEta,
      @Nullable String descriptionLineOne,
      @Nullable String descriptionLineTwo,
      BigDecimal minimumAmount) {
    super(eta, isLongEta, descriptionLineOne, descriptionLineTwo, minimumAmount);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(eta());
    dest.writeInt(isLongEta() ? 1 : 0);
    if (descriptionLineOne() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(descriptionLineOne());
    }
    if (descriptionLineTwo() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(descriptionLineTwo());
    }
    // minimumAmount must stay last, matching its place as the final read in createFromParcel.
    dest.writeSerializable(minimumAmount());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
