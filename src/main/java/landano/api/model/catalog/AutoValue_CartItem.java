/*
 * Makes a CartItem value passable through an Android Parcel: writeToParcel writes each property,
 * and CREATOR rebuilds an AutoValue_CartItem from the same sequence. The four strings are told
 * apart only by position, so changing the order on one side without the other silently swaps their
 * values.
 */
package landano.api.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Parcelable form of CartItem. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_CartItem extends $AutoValue_CartItem {

    public static final Parcelable.Creator<AutoValue_CartItem> CREATOR = new Parcelable.Creator<AutoValue_CartItem>() {
        @Override
        public AutoValue_CartItem createFromParcel(Parcel in) {
            // Each read mirrors the write in writeToParcel one for one. Price comes back through
            // Java serialization, and modifiers are read using Modifier's class loader.
            return new AutoValue_CartItem(
                in.readLong(),
                in.readString(),
                in.readString(),
                in.readInt(),
                (BigDecimal) in.readSerializable(),
                in.readString(),
                in.readArrayList(Modifier.class.getClassLoader()),
                in.readString(),
                in.readInt() == 1);
        }

        @Override
        public AutoValue_CartItem[] newArray(int size) {
            return new AutoValue_CartItem[size];
        }
    };

    AutoValue_CartItem(
            long id,
            String item,
            String category,
            int quantity,
            BigDecimal price,
            String currency,
            List<Modifier> modifiers,
            String jsonPayload,
            boolean isMeal) {
        super(id, item, category, quantity, price, currency, modifiers, jsonPayload, isMeal);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(item());
        dest.writeString(category());
        dest.writeInt(quantity());
        dest.writeSerializable(price());
        dest.writeString(currency());
        dest.writeList(modifiers());
        dest.writeString(jsonPayload());
        // isMeal goes out as an int: true writes 1, and the reader turns 1 back into true and any
        // other value into false.
        dest.writeInt(isMeal() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
