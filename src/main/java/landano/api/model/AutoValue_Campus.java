/*
 * Lets Campus values cross Android Parcel boundaries: writeToParcel emits thirteen properties in a
 * fixed order, and CREATOR reads them back in that same order to build a new instance. Value
 * storage and equality live in the superclass.
 */
package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * Parcelable form of Campus. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_Campus extends $AutoValue_Campus {

  public static final Parcelable.Creator<AutoValue_Campus> CREATOR = new Parcelable.Creator<AutoValue_Campus>() {
    @Override
    public AutoValue_Campus createFromParcel(Parcel in) {
      // Reads must mirror writeToParcel step by step. For example, the fourth step restores
      // location through readParcelable with the Location class loader, and the next two ints
      // become isPinRequired and androidSignupDisabled.
      return new AutoValue_Campus(
          in.readLong(),
          in.readInt() == 0 ? in.readString() : null,
          in.readLong(),
          (Location) in.readParcelable(Location.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readLong(),
          in.readInt() == 0 ? in.readString() : null,
          in.readLong(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readArrayList(CardFormField.class.getClassLoader()) : null);
    }

    @Override
    public AutoValue_Campus[] newArray(int size) {
      return new AutoValue_Campus[size];
    }
  };

  AutoValue_Campus(
      long id,
      @Nullable String name,
      long gateway,
      @Nullable Location location,
      boolean isPinRequired,
      boolean androidSignupDisabled,
      long logoPhotoId,
      @Nullable String logoPhotoUrl,
      long backgroundPhotoId,
      @Nullable String backgroundPhotoUrl,
      @Nullable String ghLink,
      @Nullable String cardName,
      @Nullable List<CardFormField> cardFormFields) {
    super(id, name, gateway, location, isPinRequired, androidSignupDisabled, logoPhotoId, logoPhotoUrl, backgroundPhotoId, backgroundPhotoUrl, ghLink, cardName, cardFormFields);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    dest.writeLong(gateway());
    // location is nullable but, unlike the other nullable fields, gets no marker int;
    // Parcel.writeParcelable records a null itself, and readParcelable returns null for it.
    dest.writeParcelable(location(), flags);
    dest.writeInt(isPinRequired() ? 1 : 0);
    dest.writeInt(androidSignupDisabled() ? 1 : 0);
    dest.writeLong(logoPhotoId());
    if (logoPhotoUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(logoPhotoUrl());
    }
    dest.writeLong(backgroundPhotoId());
    if (backgroundPhotoUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(backgroundPhotoUrl());
    }
    if (ghLink() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(ghLink());
    }
    if (cardName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(cardName());
    }
    if (cardFormFields() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // writeList stores each CardFormField element; the reader rebuilds them into an ArrayList
      // using the CardFormField class loader, so the restored list is an ArrayList whatever list
      // type was written.
      dest.writeList(cardFormFields());
    }
  }

  /**
   * 0 reports that the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

}
