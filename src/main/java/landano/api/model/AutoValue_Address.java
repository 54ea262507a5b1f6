/*
 * Makes Address instances passable through Android Parcels by writing each property to a Parcel
 * and rebuilding an instance from one through CREATOR. Value storage and equality come from the
 * superclass.
 */
package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Parcelable form of Address. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_Address extends $AutoValue_Address {

  public static final Parcelable.Creator<AutoValue_Address> CREATOR = new Parcelable.Creator<AutoValue_Address>() {
    @Override
    public AutoValue_Address createFromParcel(Parcel in) {
      // Java evaluates constructor arguments left to right, which is what makes these inline reads
      // line up with the write order in writeToParcel; reordering either side shifts every later
      // read.
      return new AutoValue_Address(
          in.readLong(),
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          (Location) in.readParcelable(Location.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_Address[] newArray(int size) {
      return new AutoValue_Address[size];
    }
  };

  AutoValue_Address(
      long id,
      @Nullable String label,
      String formattedAddress,
      String formattedShort,
      boolean isDefault,
      Location location,
      @Nullable String phone) {
    super(id, label, formattedAddress, formattedShort, isDefault, location, phone);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    // A null label writes only the marker 1; the reader sees a non-zero marker and yields null
    // without consuming a string.
    if (label() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(label());
    }
    dest.writeString(formattedAddress());
    dest.writeString(formattedShort());
    dest.writeInt(isDefault() ? 1 : 0);
    dest.writeParcelable(location(), flags);
    if (phone() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(phone());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
