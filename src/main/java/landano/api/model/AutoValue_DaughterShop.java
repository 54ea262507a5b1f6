package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of DaughterShop. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_DaughterShop extends $AutoValue_DaughterShop {

  public static final Parcelable.Creator<AutoValue_DaughterShop> CREATOR = new Parcelable.Creator<AutoValue_DaughterShop>() {
    @Override
    public AutoValue_DaughterShop createFromParcel(Parcel in) {
      return new AutoValue_DaughterShop(
          in.readLong(),
          in.readString());
    }

    @Override
    public AutoValue_DaughterShop[] newArray(int size) {
      return new AutoValue_DaughterShop[size];
    }
  };

  AutoValue_DaughterShop(
      long id,
      String name) {
    super(id, name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeString(name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
