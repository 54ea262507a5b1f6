/*
 * Holds one Reco as an immutable value: the order id, its cart items, price, currency, service
 * type, out-of-stock flag and an optional comment. The constructor rejects null for every
 * reference property except comment, and equals, hashCode and toString cover all seven, treating a
 * null comment as a value of its own. The nested Builder gathers the properties in boxed fields so
 * that unset primitives can be told apart from set ones. Its build method refuses to construct
 * AutoValue_Reco until every required property is present.
 */
package landano.api.model.catalog;

import android.support.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

import landano.api.model.ServiceType;

/**
 * Immutable value with a builder. comment alone may be null; every other property is required.
 */
abstract class $AutoValue_Reco extends Reco {

    private final long orderId;
    private final List<CartItem> items;
    private final BigDecimal price;
    private final String comment;
    private final String currency;
    private final ServiceType serviceType;
    private final boolean outOfStock;

    $AutoValue_Reco(
            long orderId,
            List<CartItem> items,
            BigDecimal price,
            @Nullable String comment,
            String currency,
            ServiceType serviceType,
            boolean outOfStock) {
        this.orderId = orderId;
        if (items == null) {
            throw new NullPointerException("Null items");
        }
        // The list is kept as passed, not copied, so later changes the caller makes to it show
        // through items(), equals and hashCode.
        this.items = items;
        if (price == null) {
            throw new NullPointerException("Null price");
        }
        this.price = price;
        this.comment = comment;
        if (currency == null) {
            throw new NullPointerException("Null currency");
        }
        this.currency = currency;
        if (serviceType == null) {
            throw new NullPointerException("Null serviceType");
        }
        this.serviceType = serviceType;
        this.outOfStock = outOfStock;
    }

    @Override
    public long orderId() {
        return orderId;
    }

    @Override
    public List<CartItem> items() {
        return items;
    }

    @Override
    public BigDecimal price() {
        return price;
    }

    /**
     * Null when the builder never set a comment or set it to null.
     */
    @Nullable
    @Override
    public String comment() {
        return comment;
    }

    @Override
    public String currency() {
        return currency;
    }

    @Override
    public ServiceType serviceType() {
        return serviceType;
    }

    @Override
    public boolean outOfStock() {
        return outOfStock;
    }

    @Override
    public String toString() {
        // A null comment prints as "comment=null".
        return "Reco{"
            + "orderId=" + orderId + ", "
            + "items=" + items + ", "
            + "price=" + price + ", "
            + "comment=" + comment + ", "
            + "currency=" + currency + ", "
            + "serviceType=" + serviceType + ", "
            + "outOfStock=" + outOfStock
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Reco) {
            Reco that = (Reco) o;
            // Any Reco is compared through its accessors. items uses List.equals, so element order
            // matters. comment is the one property compared null-safely: two nulls are equal and a
            // null never equals a non-null comment.
            return (this.orderId == that.orderId())
                 && (this.items.equals(that.items()))
                 && (this.price.equals(that.price()))
                 && ((this.comment == null) ? (that.comment() == null) : this.comment.equals(that.comment()))
                 && (this.currency.equals(that.currency()))
                 && (this.serviceType.equals(that.serviceType()))
                 && (this.outOfStock == that.outOfStock());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the high 32 bits of the long into the low ones, and the compound assignment then
        // narrows to int, as Long.hashCode does. For example, orderId 1L<<32 and orderId 1 both
        // contribute 1.
        h ^= (orderId >>> 32) ^ orderId;
        h *= 1000003;
        h ^= items.hashCode();
        h *= 1000003;
        h ^= price.hashCode();
        h *= 1000003;
        // A null comment contributes 0, in line with equals treating two nulls as equal.
        h ^= (comment == null) ? 0 : comment.hashCode();
        h *= 1000003;
        h ^= currency.hashCode();
        h *= 1000003;
        h ^= serviceType.hashCode();
        h *= 1000003;
        // These are the constants Boolean.hashCode uses for true and false.
        h ^= outOfStock ? 1231 : 1237;
        return h;
    }

    static final class Builder extends Reco.Builder {
        /**
         * Boxed, like outOfStock, so build can tell an unset id from 0.
         */
        private Long orderId;
        private List<CartItem> items;
        private BigDecimal price;
        /**
         * build never checks this field, so a comment left unset reaches the value as null.
         */
        private String comment;
        private String currency;
        private ServiceType serviceType;
        private Boolean outOfStock;
        Builder() {
        }
        /**
         * Copies every property, including a null comment, so a value rebuilt unchanged equals its
         * source.
         */
        Builder(Reco source) {
            this.orderId = source.orderId();
            this.items = source.items();
            this.price = source.price();
            this.comment = source.comment();
            this.currency = source.currency();
            this.serviceType = source.serviceType();
            this.outOfStock = source.outOfStock();
        }
        @Override
        public Reco.Builder orderId(long orderId) {
            this.orderId = orderId;
            return this;
        }
        @Override
        public Reco.Builder items(List<CartItem> items) {
            this.items = items;
            return this;
        }
        @Override
        public Reco.Builder price(BigDecimal price) {
            this.price = price;
            return this;
        }
        @Override
        public Reco.Builder comment(@Nullable String comment) {
            this.comment = comment;
            return this;
        }
        @Override
        public Reco.Builder currency(String currency) {
            this.currency = currency;
            return this;
        }
        @Override
        public Reco.Builder serviceType(ServiceType serviceType) {
            this.serviceType = serviceType;
            return this;
        }
        @Override
        public Reco.Builder outOfStock(boolean outOfStock) {
            this.outOfStock = outOfStock;
            return this;
        }
        @Override
        public Reco build() {
            // With only items and currency unset, the message reads "Missing required properties:
            // items currency"; comment never appears in it.
            String missing = "";
            if (this.orderId == null) {
                missing += " orderId";
            }
            if (this.items == null) {
                missing += " items";
            }
            if (this.price == null) {
                missing += " price";
            }
            if (this.currency == null) {
                missing += " currency";
            }
            if (this.serviceType == null) {
                missing += " serviceType";
            }
            if (this.outOfStock == null) {
                missing += " outOfStock";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // orderId and outOfStock are unboxed here and cannot be null after the checks above.
            return new AutoValue_Reco(
                this.orderId,
                this.items,
                this.price,
                this.comment,
                this.currency,
                this.serviceType,
                this.outOfStock);
        }
    }

}
