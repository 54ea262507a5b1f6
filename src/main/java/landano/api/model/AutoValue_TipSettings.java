package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Parcelable form of TipSettings. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_TipSettings extends $AutoValue_TipSettings {

  public static final Parcelable.Creator<AutoValue_TipSettings> CREATOR = new Parcelable.Creator<AutoValue_TipSettings>() {
    @Override
    public AutoValue_TipSettings createFromParcel(Parcel in) {
      return new AutoValue_TipSettings(
          (BigDecimal) in.readSerializable(),
          (BigDecimal) in.readSerializable(),
          in.readInt() == 1,
          in.readString(),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_TipSettings[] newArray(int size) {
      return new AutoValue_TipSettings[size];
    }
  };

  AutoValue_TipSettings(
      BigDecimal defaultTip,
      BigDecimal increment,
      boolean isAvailable,
      String label,
      String type,
      String currency) {
    super(defaultTip, increment, isAvailable, label, type, currency);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(defaultTip());
    dest.writeSerializable(increment());
    dest.writeInt(isAvailable() ? 1 : 0);
    dest.writeString(label());
    dest.writeString(type());
    dest.writeString(currency());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
