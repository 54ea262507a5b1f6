/*
 * Defines a catalog node that can be a category, item, group or modifier. A node has optional
 * description, price, photo, quantity restrictions and calories, plus child nodes for nesting.
 * typeFromString maps one-letter codes to the int type constants, and builder() and toBuilder()
 * create or copy instances.
 */
package landano.api.model.catalog;

import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

public abstract class Item implements Parcelable {

    @IntDef({TYPE_CATEGORY, TYPE_ITEM, TYPE_GROUP, TYPE_MODIFIER})
    public @interface ItemType {}

    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_MODIFIER = 3;

    public static Builder builder() {
        // Presets isMeal to false, so callers may skip it.
        return new $AutoValue_Item.Builder().isMeal(false);
    }

    @ItemType
    public abstract int type();
    public abstract long id();
    public abstract String name();
    @Nullable
    public abstract String description();
    @Nullable
    public abstract BigDecimal price();
    @Nullable
    public abstract String photoUrl();
    @Nullable
    public abstract Restrictions restrictions();
    @Nullable
    public abstract String calories();
    public abstract List<Item> nodes();
    public abstract List<Long> discountIds();
    public abstract int itemPathIndex();
    public abstract int itemCategoryIndex();
    public abstract boolean isOos();
    public abstract boolean isMeal();

    /**
     * Compares case-insensitively, so "G" and "g" both give TYPE_GROUP (2). Any other text,
     * including null, reaches the IllegalArgumentException.
     */
    @ItemType
    public static int typeFromString(String pType) {
        if ("c".equalsIgnoreCase(pType)) {
            return TYPE_CATEGORY;
        }
        if ("i".equalsIgnoreCase(pType)) {
            return TYPE_ITEM;
        }
        if ("g".equalsIgnoreCase(pType)) {
            return TYPE_GROUP;
        }
        if ("m".equalsIgnoreCase(pType)) {
            return TYPE_MODIFIER;
        }
        throw new IllegalArgumentException("Invalid catalog item type '" + pType + "'");
    }

    /**
     * An itemPathIndex of -1 marks a node outside header mode. For example, 0 or 3 returns true,
     * and -1 returns false.
     */
    public boolean isHeaderMode() {
        return itemPathIndex() != -1;
    }

    /**
     * These concrete overrides use Object's behaviour at this level, so equality here is by
     * identity rather than by property values.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract Builder type(@ItemType int value);

        public abstract Builder id(long value);

        public abstract Builder name(String value);

        public abstract Builder description(@Nullable String value);

        public abstract Builder price(@Nullable BigDecimal value);

        public abstract Builder photoUrl(@Nullable String value);

        public abstract Builder restrictions(@Nullable Restrictions value);

        public abstract Builder calories(String value);

        public abstract Builder nodes(List<Item> value);

        public abstract Builder discountIds(List<Long> discountIds);

        public abstract Builder itemPathIndex(int value);

        public abstract Builder itemCategoryIndex(int value);

        public abstract Builder isOos(boolean value);

        public abstract Builder isMeal(boolean value);

        public abstract Item build();

    }

}
