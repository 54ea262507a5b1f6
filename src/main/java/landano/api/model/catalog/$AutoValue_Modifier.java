/*
 * Holds a catalog modifier's title, quantity and price as an immutable value; the constructor
 * rejects a null title or price, and equals, hashCode and toString are built from those three
 * properties. The nested Builder collects the same properties in mutable fields, and build checks
 * that all three were set before it constructs AutoValue_Modifier.
 */
package landano.api.model.catalog;

import java.math.BigDecimal;

/**
 * Immutable value with a builder. Every property is required and none may be null.
 */
abstract class $AutoValue_Modifier extends Modifier {

    private final String title;
    private final int quantity;
    private final BigDecimal price;

    $AutoValue_Modifier(
            String title,
            int quantity,
            BigDecimal price) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.quantity = quantity;
        if (price == null) {
            throw new NullPointerException("Null price");
        }
        this.price = price;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public int quantity() {
        return quantity;
    }

    @Override
    public BigDecimal price() {
        return price;
    }

    @Override
    public String toString() {
        return "Modifier{"
            + "title=" + title + ", "
            + "quantity=" + quantity + ", "
            + "price=" + price
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Modifier counts, compared through its accessors, so an instance of another Modifier
        // subclass with the same title, quantity and price is equal. BigDecimal.equals also
        // compares scale, so prices 1.0 and 1.00 are not equal.
        if (o instanceof Modifier) {
            Modifier that = (Modifier) o;
            return (this.title.equals(that.title()))
                 && (this.quantity == that.quantity())
                 && (this.price.equals(that.price()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one property, so the order of properties
        // matters; BigDecimal.hashCode depends on scale, which keeps it in step with equals.
        int h = 1;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= quantity;
        h *= 1000003;
        h ^= price.hashCode();
        return h;
    }

    static final class Builder extends Modifier.Builder {
        private String title;
        /**
         * Boxed so that an unset quantity is null and can be told apart from a quantity set to 0.
         */
        private Integer quantity;
        private BigDecimal price;
        Builder() {
        }
        /**
         * Starts from every property of source, so a caller can change one property and rebuild.
         */
        Builder(Modifier source) {
            this.title = source.title();
            this.quantity = source.quantity();
            this.price = source.price();
        }
        @Override
        public Modifier.Builder title(String title) {
            this.title = title;
            return this;
        }
        @Override
        public Modifier.Builder quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }
        @Override
        public Modifier.Builder price(BigDecimal price) {
            this.price = price;
            return this;
        }
        @Override
        public Modifier build() {
            // Names every unset property at once: with neither title nor price set, the message is
            // "Missing required properties: title price".
            String missing = "";
            if (this.title == null) {
                missing += " title";
            }
            if (this.quantity == null) {
                missing += " quantity";
            }
            if (this.price == null) {
                missing += " price";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // quantity is unboxed here and cannot be null after the checks above.
            return new AutoValue_Modifier(
                this.title,
                this.quantity,
                this.price);
        }
    }

}
