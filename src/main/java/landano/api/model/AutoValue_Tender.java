/*
 * Moves a Tender across a Parcel. writeToParcel writes four identifiers and a type string, then
 * seven flags, then the name. createFromParcel reads those twelve values in the same order
 * straight into the constructor.
 */
package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Tender. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_Tender extends $AutoValue_Tender {

  public static final Parcelable.Creator<AutoValue_Tender> CREATOR = new Parcelable.Creator<AutoValue_Tender>() {
    @Override
    public AutoValue_Tender createFromParcel(Parcel in) {
      // The seven booleans are seven adjacent ints with no tags. Swapping two of them here or in
      // writeToParcel does not fail; it silently exchanges their values.
      return new AutoValue_Tender(
          in.readLong(),
          in.readLong(),
          in.readString(),
          in.readLong(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readString());
    }

    @Override
    public AutoValue_Tender[] newArray(int size) {
      return new AutoValue_Tender[size];
    }
  };

  /**
   * Only forwards to the superclass. This parameter order is the order both the reader and the
   * writer follow.
   */
  AutoValue_Tender(
      long id,
      long tenderTypeId,
      String tenderType,
      long paytoolId,
      boolean isDefault,
      boolean isAllowed,
      boolean isDeliveryFeeTender,
      boolean isAvailableForDeliveryFee,
      boolean isPickupFeeTender,
      boolean isAvailableForPickupFee,
      boolean hasBalance,
      String name) {
    super(id, tenderTypeId, tenderType, paytoolId, isDefault, isAllowed, isDeliveryFeeTender, isAvailableForDeliveryFee, isPickupFeeTender, isAvailableForPickupFee, hasBalance, name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeLong(tenderTypeId());
    dest.writeString(tenderType());
    dest.writeLong(paytoolId());
    // Each flag becomes 1 or 0. For example, a default tender that is not allowed writes 1 and
    // then 0 for these first two.
    dest.writeInt(isDefault() ? 1 : 0);
    dest.writeInt(isAllowed() ? 1 : 0);
    dest.writeInt(isDeliveryFeeTender() ? 1 : 0);
    dest.writeInt(isAvailableForDeliveryFee() ? 1 : 0);
    dest.writeInt(isPickupFeeTender() ? 1 : 0);
    dest.writeInt(isAvailableForPickupFee() ? 1 : 0);
    dest.writeInt(hasBalance() ? 1 : 0);
    dest.writeString(name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
