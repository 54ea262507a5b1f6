/*
 * Describes a modifier chosen for a cart line: a title, a quantity and a BigDecimal price, held as
 * an immutable parcelable value built through builder().
 */
package landano.api.model.catalog;

import android.os.Parcelable;

import java.math.BigDecimal;

public abstract class Modifier implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_Modifier.Builder();
    }

    public abstract String title();
    public abstract int quantity();
    public abstract BigDecimal price();

    public abstract static class Builder {

        public abstract Builder title(String value);
        public abstract Builder quantity(int value);
        public abstract Builder price(BigDecimal value);

        public abstract Modifier build();

    }

}
