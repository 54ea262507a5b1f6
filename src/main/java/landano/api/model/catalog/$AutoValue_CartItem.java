/*
 * Holds one cart line as an immutable value, with a mutable builder to create it. The constructor
 * throws a NullPointerException naming the first null reference it meets. The Builder keeps values
 * in boxed fields so it can tell "never set" apart from 0 or false. build() names every unset
 * property in one IllegalStateException before it calls the constructor. equals and hashCode cover
 * all nine properties in the same order, so two lines with equal content match as map keys.
 */
package landano.api.model.catalog;

import java.math.BigDecimal;
import java.util.List;

/**
 * Immutable cart line with a builder. Every property is required and none may be null;
 * the modifiers list is kept as passed.
 */
abstract class $AutoValue_CartItem extends CartItem {

    private final long id;
    private final String item;
    private final String category;
    private final int quantity;
    private final BigDecimal price;
    private final String currency;
    private final List<Modifier> modifiers;
    private final String jsonPayload;
    private final boolean isMeal;

    /**
     * Checks run in declaration order, so when item and price are both null only "Null item" is
     * reported. Primitive parameters need no check.
     */
    $AutoValue_CartItem(
            long id,
            String item,
            String category,
            int quantity,
            BigDecimal price,
            String currency,
            List<Modifier> modifiers,
            String jsonPayload,
            boolean isMeal) {
        this.id = id;
        if (item == null) {
            throw new NullPointerException("Null item");
        }
        this.item = item;
        if (category == null) {
            throw new NullPointerException("Null category");
        }
        this.category = category;
        this.quantity = quantity;
        if (price == null) {
            throw new NullPointerException("Null price");
        }
        this.price = price;
        if (currency == null) {
            throw new NullPointerException("Null currency");
        }
        this.currency = currency;
        if (modifiers == null) {
            throw new NullPointerException("Null modifiers");
        }
        // The list is stored by reference, so any later change to it also changes this item's
        // modifiers, its equals result and its hashCode.
        this.modifiers = modifiers;
        if (jsonPayload == null) {
            throw new NullPointerException("Null jsonPayload");
        }
        this.jsonPayload = jsonPayload;
        this.isMeal = isMeal;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public String item() {
        return item;
    }

    @Override
    public String category() {
        return category;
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
    public String currency() {
        return currency;
    }

    @Override
    public List<Modifier> modifiers() {
        return modifiers;
    }

    @Override
    public String jsonPayload() {
        return jsonPayload;
    }

    @Override
    public boolean isMeal() {
        return isMeal;
    }

    @Override
    public String toString() {
        return "CartItem{"
            + "id=" + id + ", "
            + "item=" + item + ", "
            + "category=" + category + ", "
            + "quantity=" + quantity + ", "
            + "price=" + price + ", "
            + "currency=" + currency + ", "
            + "modifiers=" + modifiers + ", "
            + "jsonPayload=" + jsonPayload + ", "
            + "isMeal=" + isMeal
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CartItem, not just this class, by comparing through the other object's
        // accessors. Another CartItem implementation with the same values is therefore equal.
        if (o instanceof CartItem) {
            CartItem that = (CartItem) o;
            // price uses BigDecimal.equals, which counts scale, so prices of 1.0 and 1.00 make two
            // lines unequal.
            return (this.id == that.id())
                 && (this.item.equals(that.item()))
                 && (this.category.equals(that.category()))
                 && (this.quantity == that.quantity())
                 && (this.price.equals(that.price()))
                 && (this.currency.equals(that.currency()))
                 && (this.modifiers.equals(that.modifiers()))
                 && (this.jsonPayload.equals(that.jsonPayload()))
                 && (this.isMeal == that.isMeal());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each property by multiplying by 1000003 and then XORing, in the same order as
        // equals, so equal items hash alike. The long id adds (id >>> 32) ^ id, narrowed to an int
        // by the compound assignment. The boolean adds 1231 or 1237, the values Boolean.hashCode
        // uses.
        int h = 1;
        h *= 1000003;
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= item.hashCode();
        h *= 1000003;
        h ^= category.hashCode();
        h *= 1000003;
        h ^= quantity;
        h *= 1000003;
        h ^= price.hashCode();
        h *= 1000003;
        h ^= currency.hashCode();
        h *= 1000003;
        h ^= modifiers.hashCode();
        h *= 1000003;
        h ^= jsonPayload.hashCode();
        h *= 1000003;
        h ^= isMeal ? 1231 : 1237;
        return h;
    }

    /**
     * A boxed field that is null means the property is unset. The copying constructor starts with
     * all nine properties set and shares the source's modifiers list.
     */
    static final class Builder extends CartItem.Builder {
        private Long id;
        private String item;
        private String category;
        private Integer quantity;
        private BigDecimal price;
        private String currency;
        private List<Modifier> modifiers;
        private String jsonPayload;
        private Boolean isMeal;
        Builder() {
        }
        Builder(CartItem source) {
            this.id = source.id();
            this.item = source.item();
            this.category = source.category();
            this.quantity = source.quantity();
            this.price = source.price();
            this.currency = source.currency();
            this.modifiers = source.modifiers();
            this.jsonPayload = source.jsonPayload();
            this.isMeal = source.isMeal();
        }
        @Override
        public CartItem.Builder id(long id) {
            this.id = id;
            return this;
        }
        @Override
        public CartItem.Builder item(String item) {
            // Passing null here leaves the property unset, so build() reports it as missing
            // instead of the constructor throwing a NullPointerException.
            this.item = item;
            return this;
        }
        @Override
        public CartItem.Builder category(String category) {
            this.category = category;
            return this;
        }
        @Override
        public CartItem.Builder quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }
        @Override
        public CartItem.Builder price(BigDecimal price) {
            this.price = price;
            return this;
        }
        @Override
        public CartItem.Builder currency(String currency) {
            this.currency = currency;
            return this;
        }
        @Override
        public CartItem.Builder modifiers(List<Modifier> modifiers) {
            this.modifiers = modifiers;
            return this;
        }
        @Override
        public CartItem.Builder jsonPayload(String jsonPayload) {
            this.jsonPayload = jsonPayload;
            return this;
        }
        @Override
        public CartItem.Builder isMeal(boolean isMeal) {
            this.isMeal = isMeal;
            return this;
        }
        @Override
        public CartItem build() {
            // Gathers the name of every unset property before failing. For example, with only id
            // and item set, the message ends " category quantity price currency modifiers
            // jsonPayload isMeal".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.item == null) {
                missing += " item";
            }
            if (this.category == null) {
                missing += " category";
            }
            if (this.quantity == null) {
                missing += " quantity";
            }
            if (this.price == null) {
                missing += " price";
            }
            if (this.currency == null) {
                missing += " currency";
            }
            if (this.modifiers == null) {
                missing += " modifiers";
            }
            if (this.jsonPayload == null) {
                missing += " jsonPayload";
            }
            if (this.isMeal == null) {
                missing += " isMeal";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed id, quantity and isMeal unbox here. The checks above ensure none of them
            // is null at this point.
            return new AutoValue_CartItem(
                this.id,
                this.item,
                this.category,
                this.quantity,
                this.price,
                this.currency,
                this.modifiers,
                this.jsonPayload,
                this.isMeal);
        }
    }

}
