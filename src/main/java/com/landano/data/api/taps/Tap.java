/*
 * Describes a tap read from JSON: Gson fills it through typeAdapter using the SerializedName keys,
 * or callers assemble one with builder. The link, capping, loyalty, ux and primary shop values are
 * separate value types in this package. isExpired, isUpcoming and isOnGoing classify a tap against
 * a time the caller supplies. isOnGoing is built from the other two and is true only when neither
 * of them is.
 */
package com.landano.data.api.taps;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

@AutoValue
public abstract class Tap implements Parcelable {

  /**
   * Values compared against type(); isExpired applies the capping check only to the discount and
   * loyalty types.
   */
  public static final String TYPE_LOYALTY = "loyalty";
  public static final String TYPE_MESSAGE = "message";
  public static final String TYPE_DISCOUNT = "discount";
  public static final String TYPE_LINK = "link";
  public static final String TYPE_GROUP = "group";
  public static final String TYPE_SHOP_HIGHLIGHT = "shop_highlight";

  public static final String TAPS_SCREEN = "taps";
  public static final String CAROUSEL_SCREEN = "carousel";

  @SuppressWarnings("null")
  @NonNull
  @SerializedName("id")
  public abstract String id();

  @SuppressWarnings("null")
  @NonNull
  @SerializedName("internal_name")
  public abstract String internalName();

  @SuppressWarnings("null")
  @NonNull
  @SerializedName("type")
  public abstract String type();

  @SuppressWarnings("null")
  @NonNull
  @SerializedName("state")
  public abstract String state();

  @SuppressWarnings("null")
  @NonNull
  @SerializedName("start_time")
  public abstract ZonedDateTime startTime();

  @SuppressWarnings("null")
  @NonNull
  @SerializedName("end_time")
  public abstract ZonedDateTime endTime();

  @SuppressWarnings("null")
  @NonNull
  @SerializedName("shop_ids")
  public abstract List<Long> shopIds();

  @SuppressWarnings("null")
  @NonNull
  @SerializedName("service_types")
  public abstract List<ServiceType> serviceTypes();

  @SuppressWarnings("null")
  @Nullable
  public abstract List<Shop> shops();

  @SuppressWarnings("null")
  @SerializedName("link")
  @Nullable
  public abstract TapLink link();

  @SuppressWarnings("null")
  @SerializedName("capping")
  @Nullable
  public abstract TapCapping capping();

  @SerializedName("loyalty")
  @Nullable
  public abstract TapLoyalty loyalty();

  @SerializedName("ux")
  @NonNull
  public abstract TapUX ux();

  @Nullable
  @SerializedName("primary_shop")
  public abstract TapPrimaryShop primaryShop();

  /**
   * A discount or loyalty tap whose capping is limited and has 0 available taps counts as expired
   * even before endTime. For example, a limited discount with availableTaps 0 is expired at any
   * time, while one with availableTaps 3 stays live until endTime passes. A null capping skips
   * this check.
   */
  public boolean isExpired(@NonNull ZonedDateTime now) {
    if (TYPE_DISCOUNT.equals(type())  || TYPE_LOYALTY.equals(type())) {
      TapCapping capping = capping();
      final boolean tapSupportsCapping = capping != null && capping.isLimited();
      if (tapSupportsCapping && (0 == capping.availableTaps())) {
        return true;
      }
    }
    // isAfter is strict, so at exactly endTime the tap is not yet expired.
    return now.isAfter(endTime());
  }

  public boolean isUpcoming(@NonNull ZonedDateTime now) {
    // Also strict: at exactly startTime the tap is no longer upcoming.
    return now.isBefore(startTime());
  }

  public boolean isOnGoing(@NonNull ZonedDateTime now) {
    // A capped-out tap whose start is still ahead is both expired and upcoming, and is reported as
    // not ongoing.
    return !isExpired(now) && !isUpcoming(now);
  }

  public boolean hasImage() {
    // A null or an empty imageUrl both count as no image; ux() is NonNull, so it is dereferenced
    // without a check.
    return !TextUtils.isEmpty(ux().imageUrl());
  }

  public static TypeAdapter<Tap> typeAdapter(Gson gson) {
    return new $AutoValue_Tap.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $$AutoValue_Tap.Builder();
  }

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder id(String id);

    public abstract Builder internalName(String name);

    public abstract Builder type(String type);

    public abstract Builder state(String state);

    public abstract Builder startTime(ZonedDateTime startTime);

    public abstract Builder endTime(ZonedDateTime endTime);

    public abstract Builder shopIds(List<Long> ids);

    public abstract Builder shops(List<Shop> shops);

    public abstract Builder serviceTypes(List<ServiceType> serviceTypes);

    public abstract Builder link(TapLink link);

    public abstract Builder capping(TapCapping capping);

    public abstract Builder loyalty(TapLoyalty loyalty);

    public abstract Builder ux(TapUX ux);

    public abstract Builder primaryShop(TapPrimaryShop primaryShop);

    public abstract Tap build();
  }
}
