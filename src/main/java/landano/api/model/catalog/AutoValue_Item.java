/*
 * Turns a catalog Item into a Parcel and back, so items can be passed between Android components.
 * writeToParcel and CREATOR.createFromParcel must visit the fourteen values in the same order.
 * Each nullable value is preceded by an int flag: 1 means null and nothing follows, 0 means the
 * value follows. The constructor only forwards everything to $AutoValue_Item.
 */
package landano.api.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

final class AutoValue_Item extends $AutoValue_Item {

    /**
     * Reads values in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later read. Child nodes are read back with Item's class loader and discount ids
     * with Long's.
     */
    public static final Parcelable.Creator<AutoValue_Item> CREATOR = new Parcelable.Creator<AutoValue_Item>() {
        @Override
        public AutoValue_Item createFromParcel(Parcel in) {
            return new AutoValue_Item(
                in.readLong(),
                in.readInt(),
                in.readString(),
                in.readInt() == 0? in.readString(): null /** description **/,
                in.readInt() == 0? (BigDecimal) in.readSerializable(): null /** price **/,
                in.readInt() == 0? in.readString(): null /** photoUrl **/,
                in.readInt() == 0? (Restrictions) in.readSerializable(): null /** restrictions **/,
                in.readInt() == 0? in.readString(): null /** calories **/,
                in.readArrayList(Item.class.getClassLoader()),
                in.readArrayList(Long.class.getClassLoader()),
                in.readInt(),
                in.readInt(),
                in.readInt() == 1 /** isOos **/,
                in.readInt() == 1 /** isMeal **/);
        }

        @Override
        public AutoValue_Item[] newArray(int size) {
            return new AutoValue_Item[size];
        }
    };

    AutoValue_Item(long id, @Item.ItemType int type, String name, @Nullable String description, @Nullable BigDecimal price, @Nullable String photoUrl, @Nullable Restrictions restrictions, @Nullable String calories, List<Item> nodes, List<Long> discountIds, int itemPathIndex, int itemCategoryIndex, boolean isOos, boolean isMeal) {
        super(id, type, name, description, price, photoUrl, restrictions, calories, nodes, discountIds, itemPathIndex, itemCategoryIndex, isOos, isMeal);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: an item with a null description and a price of 4.50 writes id, type and name,
        // then 1 for description, then 0 followed by the BigDecimal for price.
        dest.writeLong(id());
        dest.writeInt(type());
        dest.writeString(name());

        if (description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }

        if (price() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(price());
        }

        if (photoUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(photoUrl());
        }

        if (restrictions() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(restrictions());
        }

        if (calories() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(calories());
        }

        dest.writeList(nodes());
        dest.writeList(discountIds());
        dest.writeInt(itemPathIndex());
        dest.writeInt(itemCategoryIndex());
        // Booleans go out as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(isOos() ? 1 : 0);
        dest.writeInt(isMeal() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
