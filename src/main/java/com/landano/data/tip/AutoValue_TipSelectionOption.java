/*
 * Lets the tip option travel in an Android Parcel. writeToParcel and CREATOR must handle the same
 * fields in the same order: price as a Serializable, currency as a string, then an int flag, then
 * the label only when it is present.
 */
package com.landano.data.tip;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class AutoValue_TipSelectionOption extends $AutoValue_TipSelectionOption {

    public static final Parcelable.Creator<AutoValue_TipSelectionOption> CREATOR
            = new Parcelable.Creator<AutoValue_TipSelectionOption>() {
        @Override
        public AutoValue_TipSelectionOption createFromParcel(Parcel in) {
            // A flag of 0 means a label string follows and 1 means the label is null, mirroring
            // writeToParcel. Reordering these reads would misread the parcel.
            return new AutoValue_TipSelectionOption(
                    (BigDecimal) in.readSerializable(),
                    in.readString(), in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_TipSelectionOption[] newArray(int size) {
            return new AutoValue_TipSelectionOption[size];
        }
    };

    AutoValue_TipSelectionOption(BigDecimal price, String currency, String label) {
        super(price, currency, label);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.price());
        dest.writeString(this.currency());
        if (this.label() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.label());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
