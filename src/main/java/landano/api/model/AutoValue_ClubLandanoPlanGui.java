/*
 * Carries display texts, image links and colour codes for a club plan across a Parcel. They come
 * in three groups prefixed in, out and promo, followed by a background image and the checkout
 * delivery and pickup texts. writeToParcel emits all twenty properties in a fixed order, and
 * createFromParcel reads the same sequence back into a new instance through the constructor, which
 * passes them on to the superclass. Every property may be null, so each one travels as a marker
 * int followed by a string only when present. The three places that list the properties must keep
 * one order.
 */
package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Parcelable form of ClubLandanoPlanGui. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_ClubLandanoPlanGui extends $AutoValue_ClubLandanoPlanGui {

  /**
   * Parcel looks up this static field named CREATOR to rebuild instances, so it must stay public,
   * static and under this name.
   */
  public static final Parcelable.Creator<AutoValue_ClubLandanoPlanGui> CREATOR = new Parcelable.Creator<AutoValue_ClubLandanoPlanGui>() {
    @Override
    public AutoValue_ClubLandanoPlanGui createFromParcel(Parcel in) {
      // Twenty marker-and-string pairs are read left to right in argument order. For example,
      // inTitle null and inSubtitle "Gold" were written as 1, 0, "Gold": the first readInt gives 1
      // and yields null without reading a string, then the next readInt gives 0 and the string
      // "Gold" follows.
      return new AutoValue_ClubLandanoPlanGui(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_ClubLandanoPlanGui[] newArray(int size) {
      // Used by Parcel to allocate typed arrays; the entries start as null.
      return new AutoValue_ClubLandanoPlanGui[size];
    }
  };

  /**
   * The argument order here must equal both the reads in createFromParcel and the writes in
   * writeToParcel; the superclass receives them in the same order.
   */
  AutoValue_ClubLandanoPlanGui(
      @Nullable String inTitle,
      @Nullable String inSubtitle,
      @Nullable String inDescription,
      @Nullable String inImageUrl,
      @Nullable String inColorHexCode,
      @Nullable String outTitle,
      @Nullable String outSubtitle,
      @Nullable String outDescription,
      @Nullable String outImageUrl,
      @Nullable String outColorHexCode,
      @Nullable String promoTitle,
      @Nullable String promoSubtitle,
      @Nullable String promoDescription,
      @Nullable String promoImageUrl,
      @Nullable String promoColorHexCode,
      @Nullable String backgroundImageUrl,
      @Nullable String checkoutDeliveryText,
      @Nullable String checkoutDeliveryButtonText,
      @Nullable String checkoutPickupText,
      @Nullable String checkoutPickupButtonText) {
    super(inTitle, inSubtitle, inDescription, inImageUrl, inColorHexCode, outTitle, outSubtitle, outDescription, outImageUrl, outColorHexCode, promoTitle, promoSubtitle, promoDescription, promoImageUrl, promoColorHexCode, backgroundImageUrl, checkoutDeliveryText, checkoutDeliveryButtonText, checkoutPickupText, checkoutPickupButtonText);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The marker keeps null distinct on the way back: a reader that sees 1 consumes no string, so
    // the next field's marker is read next.
    if (inTitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(inTitle());
    }
    if (inSubtitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(inSubtitle());
    }
    if (inDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(inDescription());
    }
    if (inImageUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(inImageUrl());
    }
    if (inColorHexCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(inColorHexCode());
    }
    // The out group starts here, at the sixth position, after the five in properties.
    if (outTitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(outTitle());
    }
    if (outSubtitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(outSubtitle());
    }
    if (outDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(outDescription());
    }
    if (outImageUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(outImageUrl());
    }
    if (outColorHexCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(outColorHexCode());
    }
    // The promo group fills positions eleven to fifteen.
    if (promoTitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(promoTitle());
    }
    if (promoSubtitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(promoSubtitle());
    }
    if (promoDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(promoDescription());
    }
    if (promoImageUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(promoImageUrl());
    }
    if (promoColorHexCode() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(promoColorHexCode());
    }
    // The last five properties are single fields rather than a group; checkoutPickupButtonText is
    // the twentieth and final entry.
    if (backgroundImageUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(backgroundImageUrl());
    }
    if (checkoutDeliveryText() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(checkoutDeliveryText());
    }
    if (checkoutDeliveryButtonText() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(checkoutDeliveryButtonText());
    }
    if (checkoutPickupText() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(checkoutPickupText());
    }
    if (checkoutPickupButtonText() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(checkoutPickupButtonText());
    }
  }

  /**
   * 0 declares that the written data holds no special objects such as file descriptors, only ints
   * and strings.
   */
  @Override
  public int describeContents() {
    return 0;
  }

}
