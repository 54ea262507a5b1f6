package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of RatingReason. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_RatingReason extends $AutoValue_RatingReason {

  public static final Parcelable.Creator<AutoValue_RatingReason> CREATOR = new Parcelable.Creator<AutoValue_RatingReason>() {
    @Override
    public AutoValue_RatingReason createFromParcel(Parcel in) {
      return new AutoValue_RatingReason(
          in.readLong(),
          in.readString());
    }

    @Override
    public AutoValue_RatingReason[] newArray(int size) {
      return new AutoValue_RatingReason[size];
    }
  };

  AutoValue_RatingReason(
      long id,
      String reason) {
    super(id, reason);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeString(reason());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
