/*
 * Immutable Parcelable AutoValue record of one tender. It holds ids for the tender, its tender
 * type and its paytool, a type string, a display name, and boolean flags for default, allowed,
 * balance and fee use in delivery and pickup. Every property is a primitive or a required String,
 * so build() throws unless all twelve are set.
 */
package landano.api.model;

import android.os.Parcelable;
import android.support.annotation.StringDef;

import com.google.auto.value.AutoValue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class Tender implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_Tender.Builder();
    }

    public abstract long id();

    public abstract long tenderTypeId();

    public abstract String tenderType();

    public abstract long paytoolId();

    public abstract boolean isDefault();

    public abstract boolean isAllowed();

    /**
     * Each mode has two fee flags that are independent; nothing here ties one to the other.
     */
    public abstract boolean isDeliveryFeeTender();

    public abstract boolean isAvailableForDeliveryFee();

    public abstract boolean isPickupFeeTender();

    public abstract boolean isAvailableForPickupFee();

    public abstract boolean hasBalance();

    public abstract String name();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long id);

        public abstract Builder tenderTypeId(long tenderTypeId);

        public abstract Builder tenderType(String tenderType);

        public abstract Builder paytoolId(long paytoolId);

        public abstract Builder isDefault(boolean isDefault);

        public abstract Builder isAllowed(boolean isAllowed);

        public abstract Builder isDeliveryFeeTender(boolean isDeliveryFeeTender);

        public abstract Builder isAvailableForDeliveryFee(boolean isAvailableForDeliveryFee);

        public abstract Builder isPickupFeeTender(boolean isPickupFeeTender);

        public abstract Builder isAvailableForPickupFee(boolean isAvailableForPickupFee);

        public abstract Builder hasBalance(boolean hasBalance);

        public abstract Builder name(String name);

        public abstract Tender build();
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_CREDIT_CARD, TYPE_STUDENT_CARD, TYPE_PAYPAL})
    public @interface TenderType {
    }

    public static final String TYPE_CREDIT_CARD = "CC";

    public static final String TYPE_STUDENT_CARD = "SC";

    public static final String TYPE_PAYPAL = "PP";

}
