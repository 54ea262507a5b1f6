package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable form of ShopsCollection. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_ShopsCollection extends $AutoValue_ShopsCollection {

  public static final Parcelable.Creator<AutoValue_ShopsCollection> CREATOR = new Parcelable.Creator<AutoValue_ShopsCollection>() {
    @Override
    public AutoValue_ShopsCollection createFromParcel(Parcel in) {
      return new AutoValue_ShopsCollection(
          in.readArrayList(Long.class.getClassLoader()),
          in.readArrayList(Long.class.getClassLoader()));
    }

    @Override
    public AutoValue_ShopsCollection[] newArray(int size) {
      return new AutoValue_ShopsCollection[size];
    }
  };

  AutoValue_ShopsCollection(
      List<Long> delivery,
      List<Long> pickup) {
    super(delivery, pickup);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(delivery());
    dest.writeList(pickup());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
