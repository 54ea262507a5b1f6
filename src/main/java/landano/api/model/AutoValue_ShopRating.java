package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable form of ShopRating. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_ShopRating extends $AutoValue_ShopRating {

  public static final Parcelable.Creator<AutoValue_ShopRating> CREATOR = new Parcelable.Creator<AutoValue_ShopRating>() {
    @Override
    public AutoValue_ShopRating createFromParcel(Parcel in) {
      return new AutoValue_ShopRating(
          in.readLong(),
          in.readString(),
          in.readString(),
          in.readLong(),
          in.readString(),
          in.readString(),
          in.readArrayList(RatingReason.class.getClassLoader()));
    }

    @Override
    public AutoValue_ShopRating[] newArray(int size) {
      return new AutoValue_ShopRating[size];
    }
  };

  AutoValue_ShopRating(
      long shopId,
      String shopName,
      String text,
      long orderId,
      String imageUrl,
      String style,
      List<RatingReason> reasons) {
    super(shopId, shopName, text, orderId, imageUrl, style, reasons);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(shopId());
    dest.writeString(shopName());
    dest.writeString(text());
    dest.writeLong(orderId());
    dest.writeString(imageUrl());
    dest.writeString(style());
    dest.writeList(reasons());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
