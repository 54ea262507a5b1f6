/*
 * Parcels a Reco: its order id, cart items, price, optional comment, currency, service type and
 * out-of-stock flag, written and read back in one shared order. Only the comment carries a null
 * flag (1 for null, 0 for present). The service type travels as its enum constant name, and the
 * boolean as 1 or 0.
 */
package landano.api.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

import landano.api.model.ServiceType;

final class AutoValue_Reco extends $AutoValue_Reco {

    public static final Parcelable.Creator<AutoValue_Reco> CREATOR = new Parcelable.Creator<AutoValue_Reco>() {
        @Override
        public AutoValue_Reco createFromParcel(Parcel in) {
            // ServiceType.valueOf maps the written name back to its constant. A name with no
            // matching constant makes it throw IllegalArgumentException.
            return new AutoValue_Reco(
                in.readLong(),
                in.readArrayList(CartItem.class.getClassLoader()),
                (BigDecimal) in.readSerializable(),
                in.readInt() == 0 ? in.readString() : null,
                in.readString(),
                ServiceType.valueOf(in.readString()),
                in.readInt() == 1
            );
        }

        @Override
        public AutoValue_Reco[] newArray(int size) {
            return new AutoValue_Reco[size];
        }
    };

    AutoValue_Reco(long orderId, List<CartItem> items, BigDecimal price,
        @Nullable String comment, String currency, ServiceType serviceType, boolean outOfStock) {
        super(orderId, items, price, comment, currency, serviceType, outOfStock);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(orderId());
        dest.writeList(items());
        dest.writeSerializable(price());

        if (comment() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(comment());
        }

        dest.writeString(currency());

        // Writing name() rather than the ordinal ties the value to the constant's name, not its
        // position in the enum.
        dest.writeString(serviceType().name());

        dest.writeInt(outOfStock() ? 1 : 0);

    }

    @Override
    public int describeContents() {
        return 0;
    }

}
