/*
 * Parcels a Modifier's title, quantity and price in a fixed order, and CREATOR rebuilds it from
 * that same order. The constructor hands the three values to $AutoValue_Modifier.
 */
package landano.api.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class AutoValue_Modifier extends $AutoValue_Modifier {

    public static final Parcelable.Creator<AutoValue_Modifier> CREATOR = new Parcelable.Creator<AutoValue_Modifier>() {
        @Override
        public AutoValue_Modifier createFromParcel(Parcel in) {
            return new AutoValue_Modifier(
                in.readString(),
                in.readInt(),
                (BigDecimal) in.readSerializable()
            );
        }

        @Override
        public AutoValue_Modifier[] newArray(int size) {
            return new AutoValue_Modifier[size];
        }
    };

    AutoValue_Modifier(String title, int quantity, BigDecimal price) {
        super(title, quantity, price);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title());

        dest.writeInt(quantity());

        // The BigDecimal travels by Java serialization and comes back through a cast in
        // createFromParcel.
        dest.writeSerializable(price());

    }

    @Override
    public int describeContents() {
        return 0;
    }

}
