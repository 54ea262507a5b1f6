/*
 * Lets an order summary travel through an Android Parcel. writeToParcel flattens eight values in a
 * fixed order, and CREATOR reads them back in that same order to build a new instance. The
 * constructor hands every value to the superclass, which holds them and exposes the accessors used
 * when writing.
 */
package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

final class AutoValue_OrderSummary extends $AutoValue_OrderSummary {

    AutoValue_OrderSummary(
            boolean isCcRequired,
            BigDecimal subTotal,
            BigDecimal dollarsUsedInAdditionToMeal,
            List<SubTotal> subTotalsList,
            String currency,
            SubTotal total,
            TipSettings tipSettings,
            Long tenderId) {
        super(isCcRequired, subTotal, dollarsUsedInAdditionToMeal, subTotalsList, currency, total, tipSettings, tenderId);
    }

    public static final Parcelable.Creator<AutoValue_OrderSummary> CREATOR = new Parcelable.Creator<AutoValue_OrderSummary>() {
        @Override
        public AutoValue_OrderSummary createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the reads below run in
            // exactly the order writeToParcel wrote them; reordering either side would shift every
            // later value.
            AutoValue_OrderSummary orderSummary = new AutoValue_OrderSummary(
                    in.readInt() == 1,
                    (BigDecimal) in.readSerializable(),
                    (BigDecimal) in.readSerializable(),
                    in.readArrayList(SubTotal.class.getClassLoader()),
                    in.readString(),
                    (SubTotal) in.readParcelable(SubTotal.class.getClassLoader()),
                    (TipSettings) in.readParcelable(TipSettings.class.getClassLoader()),
                    (in.readInt() == 0) ? Long.valueOf(in.readLong()) : null
            );
            return orderSummary;
        }

        @Override
        public AutoValue_OrderSummary[] newArray(int size) {
            return new AutoValue_OrderSummary[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isCcRequired() ? 1 : 0);
        dest.writeSerializable(subTotal());
        dest.writeSerializable(dollarsUsedInAdditionToMeal());
        dest.writeList(subTotalsList());
        dest.writeString(currency());
        // flags is passed on so that the nested parcelables write under the same flags as this
        // one.
        dest.writeParcelable(total(), flags);
        dest.writeParcelable(tipSettings(), flags);
        // A leading 1 marks a missing tender id; 0 is followed by the id itself
        if(tenderId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(tenderId());
        }
    }

}
