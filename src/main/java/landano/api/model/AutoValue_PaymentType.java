package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of PaymentType. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_PaymentType extends $AutoValue_PaymentType {

  public static final Parcelable.Creator<AutoValue_PaymentType> CREATOR = new Parcelable.Creator<AutoValue_PaymentType>() {
    @Override
    public AutoValue_PaymentType createFromParcel(Parcel in) {
      return new AutoValue_PaymentType(
          in.readString(),
          in.readString(),
          in.readLong());
    }

    @Override
    public AutoValue_PaymentType[] newArray(int size) {
      return new AutoValue_PaymentType[size];
    }
  };

  AutoValue_PaymentType(
      String type,
      String name,
      long gatewayId) {
    super(type, name, gatewayId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type());
    dest.writeString(name());
    dest.writeLong(gatewayId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
