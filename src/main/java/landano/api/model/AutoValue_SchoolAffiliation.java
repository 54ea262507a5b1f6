package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Parcelable form of SchoolAffiliation. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_SchoolAffiliation extends $AutoValue_SchoolAffiliation {

  public static final Parcelable.Creator<AutoValue_SchoolAffiliation> CREATOR = new Parcelable.Creator<AutoValue_SchoolAffiliation>() {
    @Override
    public AutoValue_SchoolAffiliation createFromParcel(Parcel in) {
      return new AutoValue_SchoolAffiliation(
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_SchoolAffiliation[] newArray(int size) {
      return new AutoValue_SchoolAffiliation[size];
    }
  };

  AutoValue_SchoolAffiliation(
      int id,
      @Nullable String name) {
    super(id, name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
