/*
 * Lets a card form field cross a Parcel, as between Android components, by writing each property
 * in a fixed order and rebuilding a new instance from the same sequence. The values themselves are
 * held and exposed by the superclass; this class adds only CREATOR, a pass-through constructor,
 * writeToParcel and describeContents. Any property that is added or reordered must change the
 * constructor call in createFromParcel and writeToParcel together, or every later read shifts.
 */
package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Parcelable form of CardFormField. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_CardFormField extends $AutoValue_CardFormField {

  public static final Parcelable.Creator<AutoValue_CardFormField> CREATOR = new Parcelable.Creator<AutoValue_CardFormField>() {
    @Override
    public AutoValue_CardFormField createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the reads happen in writeToParcel's order. Each
      // ternary reads its marker first and reads a string only when the marker is 0.
      return new AutoValue_CardFormField(
          in.readLong(),
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? CardFormField.FieldType.valueOf(in.readString()) : null);
    }

    @Override
    public AutoValue_CardFormField[] newArray(int size) {
      return new AutoValue_CardFormField[size];
    }
  };

  AutoValue_CardFormField(
      long campusId,
      String key,
      String regex,
      boolean isEnabled,
      boolean isRequired,
      @Nullable String label,
      @Nullable String description,
      @Nullable String placeHolder,
      @Nullable String validationError,
      @Nullable CardFormField.FieldType type) {
    super(campusId, key, regex, isEnabled, isRequired, label, description, placeHolder, validationError, type);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(campusId());
    dest.writeString(key());
    dest.writeString(regex());
    dest.writeInt(isEnabled() ? 1 : 0);
    dest.writeInt(isRequired() ? 1 : 0);
    if (label() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(label());
    }
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
    if (placeHolder() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(placeHolder());
    }
    if (validationError() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(validationError());
    }
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // The enum is stored by its constant name and restored with valueOf, which throws
      // IllegalArgumentException if that name no longer exists, for instance after a constant is
      // renamed.
      dest.writeString(type().name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
