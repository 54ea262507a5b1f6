/*
 * Describes a Reco tied to an order id: its cart items with a price and currency, an optional
 * comment, the ServiceType and an out-of-stock flag. Values are immutable and built through
 * builder(), and comment is the only property marked @Nullable.
 */
package landano.api.model.catalog;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

import landano.api.model.ServiceType;

public abstract class Reco implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_Reco.Builder();
    }

    public abstract long orderId();
    public abstract List<CartItem> items();
    public abstract BigDecimal price();
    @Nullable
    public abstract String comment();
    public abstract String currency();
    public abstract ServiceType serviceType();
    public abstract boolean outOfStock();

    public abstract static class Builder {

        public abstract Builder orderId(long value);

        public abstract Builder items(List<CartItem> value);

        public abstract Builder price(BigDecimal pValue);

        public abstract Builder comment(@Nullable String pValue);

        public abstract Builder currency(String value);

        public abstract Builder serviceType(ServiceType value);

        public abstract Builder outOfStock(boolean value);

        public abstract Reco build();

    }

}
