package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of ClubLandanoPlan. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_ClubLandanoPlan extends $AutoValue_ClubLandanoPlan {

  public static final Parcelable.Creator<AutoValue_ClubLandanoPlan> CREATOR = new Parcelable.Creator<AutoValue_ClubLandanoPlan>() {
    @Override
    public AutoValue_ClubLandanoPlan createFromParcel(Parcel in) {
      return new AutoValue_ClubLandanoPlan(
          in.readLong(),
          in.readString(),
          (ClubLandanoPlanGui) in.readParcelable(ClubLandanoPlanGui.class.getClassLoader()),
          in.readString(),
          in.readInt() == 1,
          in.readLong());
    }

    @Override
    public AutoValue_ClubLandanoPlan[] newArray(int size) {
      return new AutoValue_ClubLandanoPlan[size];
    }
  };

  AutoValue_ClubLandanoPlan(
      long id,
      String name,
      ClubLandanoPlanGui gui,
      String recurrenceText,
      boolean isRecurrence,
      long clubShop) {
    super(id, name, gui, recurrenceText, isRecurrence, clubShop);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeString(name());
    dest.writeParcelable(gui(), flags);
    dest.writeString(recurrenceText());
    dest.writeInt(isRecurrence() ? 1 : 0);
    dest.writeLong(clubShop());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
