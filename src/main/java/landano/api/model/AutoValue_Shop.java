/*
 * Moves a Shop across an Android Parcel and back as a flat sequence of values. writeToParcel emits
 * twenty-eight properties in constructor order: primitives, strings, lists, one nested Location
 * Parcelable and one map written by an adapter. CREATOR's createFromParcel reads that same
 * sequence straight into the constructor's arguments. The parcel carries no field names or tags,
 * so the write order, the read order and the constructor's parameter order form a single contract.
 * Changing any one of them alone shifts every later read onto the wrong field.
 */
package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.Map;

import landano.api.model.catalog.Reco;
import landano.api.typeadapters.ServiceTypeServiceInfoMapParcelAdapter;

/**
 * Parcelable form of Shop. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 * The serviceInfo map is written by ServiceTypeServiceInfoMapParcelAdapter: a count, then
 * each key by its remote name and each value as a Parcelable.
 */
final class AutoValue_Shop extends $AutoValue_Shop {

  /**
   * One static adapter serves both directions, so the serviceInfo map is read back by the same
   * code that wrote it.
   */
  private static final ServiceTypeServiceInfoMapParcelAdapter SERVICE_TYPE_SERVICE_INFO_MAP_PARCEL_ADAPTER = new ServiceTypeServiceInfoMapParcelAdapter();

  /**
   * Android looks up this public static field by the name CREATOR when it unmarshals a Shop, so
   * the name and modifiers must stay as they are.
   */
  public static final Parcelable.Creator<AutoValue_Shop> CREATOR = new Parcelable.Creator<AutoValue_Shop>() {
    @Override
    public AutoValue_Shop createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the reads happen in parameter order. A nullable
      // Boolean reads a marker and then its value: ints 0,1 give true, 0,0 give false, and a lone
      // 1 gives null without reading a second int. isActive, isGHShop, isMrd and deliveryHack read
      // a single int with no marker. The lists are read with a class loader so their elements can
      // be rebuilt.
      return new AutoValue_Shop(
          in.readLong(),
          in.readString(),
          in.readArrayList(String.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (in.readInt() == 1) : null,
          in.readInt() == 0 ? (in.readInt() == 1) : null,
          in.readInt() == 0 ? (in.readInt() == 1) : null,
          in.readInt() == 0 ? (in.readInt() == 1) : null,
          in.readInt() == 0 ? (in.readInt() == 1) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (in.readInt() == 1) : null,
          in.readInt() == 0 ? (in.readInt() == 1) : null,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          (Location) in.readParcelable(Location.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(Reco.class.getClassLoader()),
          in.readArrayList(Reco.class.getClassLoader()),
          in.readArrayList(Long.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 1,
          SERVICE_TYPE_SERVICE_INFO_MAP_PARCEL_ADAPTER.fromParcel(in),
          in.readArrayList(DaughterShop.class.getClassLoader()),
          in.readInt() == 1);
    }

    // Lets the framework allocate a typed array when a parcel holds several shops. Every slot
    // starts out null.
    @Override
    public AutoValue_Shop[] newArray(int size) {
      return new AutoValue_Shop[size];
    }
  };

  /**
   * Only forwards the values to the superclass. This parameter order has to match both the
   * reader's argument order and the writer's sequence.
   */
  AutoValue_Shop(
      long id,
      String name,
      List<String> phones,
      @Nullable String description,
      @Nullable String address,
      @Nullable String workingHours,
      @Nullable Boolean isOpen,
      @Nullable Boolean isOpenForDelivery,
      @Nullable Boolean isUnderMaintenance,
      @Nullable Boolean isUnderDeliveryMaintenance,
      @Nullable Boolean isComingSoon,
      @Nullable String imageUrl,
      @Nullable String currency,
      @Nullable Boolean isLandanoRx,
      @Nullable Boolean isLandanoPartner,
      Boolean isActive,
      @Nullable Integer type,
      @Nullable Integer peopleInLine,
      @Nullable Location location,
      @Nullable String calorieStatement,
      List<Reco> pickupRecos,
      List<Reco> deliveryRecos,
      List<Long> discountIds,
      boolean isGHShop,
      boolean isMrd,
      Map<ServiceType, Shop.ServiceInfo> serviceInfo,
      List<DaughterShop> daughterShops,
      boolean deliveryHack) {
    super(id, name, phones, description, address, workingHours, isOpen, isOpenForDelivery, isUnderMaintenance, isUnderDeliveryMaintenance, isComingSoon, imageUrl, currency, isLandanoRx, isLandanoPartner, isActive, type, peopleInLine, location, calorieStatement, pickupRecos, deliveryRecos, discountIds, isGHShop, isMrd, serviceInfo, daughterShops, deliveryHack);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // id, name and phones are written without a marker int, so the reader expects a long, a string
    // and a list straight away.
    dest.writeLong(id());
    dest.writeString(name());
    dest.writeList(phones());
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
    if (address() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(address());
    }
    if (workingHours() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(workingHours());
    }
    // Each present Boolean takes two ints. isOpen true writes 0 and then 1; null writes only 1.
    if (isOpen() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isOpen() ? 1 : 0);
    }
    if (isOpenForDelivery() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isOpenForDelivery() ? 1 : 0);
    }
    if (isUnderMaintenance() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isUnderMaintenance() ? 1 : 0);
    }
    if (isUnderDeliveryMaintenance() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isUnderDeliveryMaintenance() ? 1 : 0);
    }
    if (isComingSoon() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isComingSoon() ? 1 : 0);
    }
    if (imageUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(imageUrl());
    }
    if (currency() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(currency());
    }
    if (isLandanoRx() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isLandanoRx() ? 1 : 0);
    }
    if (isLandanoPartner() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isLandanoPartner() ? 1 : 0);
    }
    // isActive gets one int with no null marker, which matches the plain readInt() == 1 in the
    // reader.
    dest.writeInt(isActive() ? 1 : 0);
    // After the 0 marker the integer itself follows. For example, peopleInLine 7 writes 0 and then
    // 7.
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(type());
    }
    if (peopleInLine() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(peopleInLine());
    }
    // writeParcelable stores the class name ahead of the Location data, so the reader can find its
    // creator through Location's class loader. The flags are passed on to the nested object.
    dest.writeParcelable(location(), flags);
    if (calorieStatement() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(calorieStatement());
    }
    // writeList tags each element with its type, which is why the reader has to supply a class
    // loader for Reco, Long and DaughterShop.
    dest.writeList(pickupRecos());
    dest.writeList(deliveryRecos());
    dest.writeList(discountIds());
    dest.writeInt(isGHShop() ? 1 : 0);
    dest.writeInt(isMrd() ? 1 : 0);
    // The map sits between isMrd and daughterShops. Moving this call without moving fromParcel in
    // the reader misaligns every later field.
    SERVICE_TYPE_SERVICE_INFO_MAP_PARCEL_ADAPTER.toParcel(serviceInfo(), dest);
    dest.writeList(daughterShops());
    dest.writeInt(deliveryHack() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
