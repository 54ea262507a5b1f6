/*
 * Makes Tap values Parcelable for Android by writing each of the fourteen properties to a Parcel
 * and rebuilding an AutoValue_Tap from them. writeToParcel and the CREATOR's createFromParcel form
 * a pair. They must handle the same properties in the same order, because a Parcel is read back in
 * sequence with no field names.
 */
package com.landano.data.api.taps;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

final class AutoValue_Tap extends $AutoValue_Tap {

  AutoValue_Tap(
      String id,
      String internalName,
      String type,
      String state,
      List<ServiceType> serviceTypes,
      List<Long> shopIds,
      List<Shop> shops,
      ZonedDateTime startTime,
      ZonedDateTime endTime,
      TapUX ux,
      TapLoyalty loyalty,
      TapPrimaryShop primaryShop,
      TapCapping capping,
      TapLink link) {
    super(
        id,
        internalName,
        type,
        state,
        serviceTypes,
        shopIds,
        shops,
        startTime,
        endTime,
        ux,
        loyalty,
        primaryShop,
        capping,
        link);
  }

  /**
   * Android looks up this static field named CREATOR to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<AutoValue_Tap> CREATOR
      = new Parcelable.Creator<AutoValue_Tap>() {
    @Override
    public AutoValue_Tap createFromParcel(Parcel in) {
      // Arguments are read in exactly the order writeToParcel writes them. Swapping two reads of
      // the same kind, such as the four strings, would silently mix up fields. Each list read
      // takes a class loader so its elements can be recreated, and the results are raw lists,
      // hence the unchecked markers.
      return new AutoValue_Tap(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          // noinspection unchecked
          in.readArrayList(ServiceType.class.getClassLoader()),
          // noinspection unchecked
          in.readArrayList(Long.class.getClassLoader()),
          // noinspection unchecked
          in.readArrayList(Shop.class.getClassLoader()),
          (ZonedDateTime) in.readSerializable(),
          (ZonedDateTime) in.readSerializable(),
          in.readParcelable(TapUX.class.getClassLoader()),
          in.readParcelable(TapLoyalty.class.getClassLoader()),
          in.readParcelable(TapPrimaryShop.class.getClassLoader()),
          in.readParcelable(TapCapping.class.getClassLoader()),
          in.readParcelable(TapLink.class.getClassLoader()));
    }

    @Override
    public AutoValue_Tap[] newArray(int size) {
      return new AutoValue_Tap[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(internalName());
    dest.writeString(type());
    dest.writeString(state());
    dest.writeList(serviceTypes());
    dest.writeList(shopIds());
    dest.writeList(shops());
    // Both times go through Java serialization, which readSerializable reverses, followed by a
    // cast to ZonedDateTime.
    dest.writeSerializable(startTime());
    dest.writeSerializable(endTime());
    // Nested values are written as Parcelables with the flags passed through, and readParcelable
    // rebuilds each one with its class's loader.
    dest.writeParcelable(ux(), flags);
    dest.writeParcelable(loyalty(), flags);
    dest.writeParcelable(primaryShop(), flags);
    dest.writeParcelable(capping(), flags);
    dest.writeParcelable(link(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
