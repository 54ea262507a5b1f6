/*
 * Describes a cart line as an immutable, parcelable value: id, item and category text, quantity,
 * price with currency, chosen modifiers, a JSON payload string and a meal flag. Instances are made
 * through builder(), whose concrete class is $AutoValue_CartItem.Builder.
 */
package landano.api.model.catalog;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public abstract class CartItem implements Parcelable {

    /**
     * Presets isMeal to false, so callers may leave it out.
     */
    public static Builder builder() {
        return new $AutoValue_CartItem.Builder().isMeal(false);
    }

    public abstract long id();
    public abstract String item();
    public abstract String category();
    public abstract int quantity();
    public abstract BigDecimal price();
    public abstract String currency();
    public abstract List<Modifier> modifiers();
    public abstract String jsonPayload();
    public abstract boolean isMeal();

    public abstract static class Builder {
        public abstract Builder id(long value);
        public abstract Builder item(String value);
        public abstract Builder category(String value);
        public abstract Builder quantity(int value);
        public abstract Builder price(BigDecimal value);
        public abstract Builder currency(String value);
        public abstract Builder modifiers(List<Modifier> modifiers);
        public abstract Builder jsonPayload(String jsonPayload);
        public abstract Builder isMeal(boolean value);

        public abstract CartItem build();
    }
}
