package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Parcelable form of SubTotal. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_SubTotal extends $AutoValue_SubTotal {

  public static final Parcelable.Creator<AutoValue_SubTotal> CREATOR = new Parcelable.Creator<AutoValue_SubTotal>() {
    @Override
    public AutoValue_SubTotal createFromParcel(Parcel in) {
      return new AutoValue_SubTotal(
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null);
    }

    @Override
    public AutoValue_SubTotal[] newArray(int size) {
      return new AutoValue_SubTotal[size];
    }
  };

  AutoValue_SubTotal(
      String title,
      String value,
      @Nullable String description,
      @Nullable Integer type) {
    super(title, value, description, type);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title());
    dest.writeString(value());
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(type());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
