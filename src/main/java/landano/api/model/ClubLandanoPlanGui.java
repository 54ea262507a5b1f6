/*
 * Bundles the optional display texts, image URLs and colour codes for one club plan. They come in
 * three parallel groups (in, out and promo), each with a title, subtitle, description, image URL
 * and colour hex code. There is also a background image and a text plus button label for each of
 * the delivery and pickup checkout options. Every property is nullable, so build() succeeds even
 * with nothing set, and readers must handle null for each field. Implementing Parcelable lets it
 * be written to a Parcel along with the ClubLandanoPlan that holds it.
 */
package landano.api.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

/** Represents a ClubPlanGui object. */
@AutoValue public abstract class ClubLandanoPlanGui implements Parcelable {

  @Nullable public abstract String inTitle();

  @Nullable public abstract String inSubtitle();

  @Nullable public abstract String inDescription();

  @Nullable public abstract String inImageUrl();

  /**
   * The colour is kept as the raw string; nothing here parses it or checks its format.
   */
  @Nullable public abstract String inColorHexCode();

  @Nullable public abstract String outTitle();

  @Nullable public abstract String outSubtitle();

  @Nullable public abstract String outDescription();

  @Nullable public abstract String outImageUrl();

  @Nullable public abstract String outColorHexCode();

  @Nullable public abstract String promoTitle();

  @Nullable public abstract String promoSubtitle();

  @Nullable public abstract String promoDescription();

  @Nullable public abstract String promoImageUrl();

  @Nullable public abstract String promoColorHexCode();

  /**
   * This field stands apart from the in, out and promo groups and has no matching title, text or
   * colour.
   */
  @Nullable public abstract String backgroundImageUrl();

  /**
   * The four checkout fields pair a text with a button label for each of delivery and pickup.
   */
  @Nullable public abstract String checkoutDeliveryText();

  @Nullable public abstract String checkoutDeliveryButtonText();

  @Nullable public abstract String checkoutPickupText();

  @Nullable public abstract String checkoutPickupButtonText();

  /**
   * Returns a new builder on each call; because no property is required, calling build() on it
   * straight away gives an instance with every field null.
   */
  @Nullable public static Builder builder() {
    return new $AutoValue_ClubLandanoPlanGui.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder inTitle(String inTitle);

    public abstract Builder inSubtitle(String inSubtitle);

    public abstract Builder inDescription(String inDescription);

    public abstract Builder inImageUrl(String inImageUrl);

    public abstract Builder inColorHexCode(String inColorHexCode);

    public abstract Builder outTitle(String outTitle);

    public abstract Builder outSubtitle(String outSubtitle);

    public abstract Builder outDescription(String outDescription);

    public abstract Builder outImageUrl(String outImageUrl);

    public abstract Builder outColorHexCode(String outColorHexCode);

    public abstract Builder promoTitle(String promoTitle);

    public abstract Builder promoSubtitle(String promoSubtitle);

    public abstract Builder promoDescription(String promoDescription);

    public abstract Builder promoImageUrl(String promoImageUrl);

    public abstract Builder promoColorHexCode(String promoColorHexCode);

    public abstract Builder backgroundImageUrl(String backgroundImageUrl);

    public abstract Builder checkoutDeliveryText(String checkoutDeliveryText);

    public abstract Builder checkoutDeliveryButtonText(String checkoutDeliveryButtonText);

    public abstract Builder checkoutPickupText(String checkoutPickupText);

    public abstract Builder checkoutPickupButtonText(String checkoutPickupButtonText);

    public abstract ClubLandanoPlanGui build();
  }
}
