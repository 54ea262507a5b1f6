package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Location. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_Location extends $AutoValue_Location {

  public static final Parcelable.Creator<AutoValue_Location> CREATOR = new Parcelable.Creator<AutoValue_Location>() {
    @Override
    public AutoValue_Location createFromParcel(Parcel in) {
      return new AutoValue_Location(
          in.readDouble(),
          in.readDouble());
    }

    @Override
    public AutoValue_Location[] newArray(int size) {
      return new AutoValue_Location[size];
    }
  };

  AutoValue_Location(
      double latitude,
      double longitude) {
    super(latitude, longitude);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(latitude());
    dest.writeDouble(longitude());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
