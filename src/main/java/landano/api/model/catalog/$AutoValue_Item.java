/*
 * Models one node of a tree, where each node's nodes list holds its child Items. The constructor
 * enforces the required references. toBuilder() loads every property into a fresh Builder so a
 * changed copy can be built. build() checks that the required properties were set before it
 * constructs the node. toString prints the whole subtree through the nodes list.
 */
package landano.api.model.catalog;

import android.support.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Immutable menu node with a builder. name, nodes and discountIds must be non-null; the other
 * references may be null. Item declares its own equals and hashCode, so none are generated here
 * and items compare by identity.
 */
abstract class $AutoValue_Item extends Item {

    private final long id;
    private final int type;
    private final String name;
    private final String description;
    private final BigDecimal price;
    private final String photoUrl;
    private final Restrictions restrictions;
    private final String calories;
    private final List<Item> nodes;
    private final List<Long> discountIds;
    /**
     * The two indices are stored as given, with no range check.
     */
    private final int itemPathIndex;
    private final int itemCategoryIndex;
    private final boolean isOos;
    private final boolean isMeal;

    $AutoValue_Item(
            long id,
            int type,
            String name,
            @Nullable String description,
            @Nullable BigDecimal price,
            @Nullable String photoUrl,
            @Nullable Restrictions restrictions,
            @Nullable String calories,
            List<Item> nodes,
            List<Long> discountIds,
            int itemPathIndex,
            int itemCategoryIndex,
            boolean isOos,
            boolean isMeal) {
        this.id = id;
        this.type = type;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.description = description;
        this.price = price;
        this.photoUrl = photoUrl;
        this.restrictions = restrictions;
        this.calories = calories;
        if (nodes == null) {
            throw new NullPointerException("Null nodes");
        }
        this.nodes = nodes;
        if (discountIds == null) {
            throw new NullPointerException("Null discountIds");
        }
        this.discountIds = discountIds;
        this.itemPathIndex = itemPathIndex;
        this.itemCategoryIndex = itemCategoryIndex;
        this.isOos = isOos;
        this.isMeal = isMeal;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public int type() {
        return type;
    }

    @Override
    public String name() {
        return name;
    }

    @Nullable
    @Override
    public String description() {
        return description;
    }

    @Nullable
    @Override
    public BigDecimal price() {
        return price;
    }

    @Nullable
    @Override
    public String photoUrl() {
        return photoUrl;
    }

    @Nullable
    @Override
    public Restrictions restrictions() {
        return restrictions;
    }

    @Nullable
    @Override
    public String calories() {
        return calories;
    }

    @Override
    public List<Item> nodes() {
        return nodes;
    }

    @Override
    public List<Long> discountIds() {
        return discountIds;
    }

    @Override
    public int itemPathIndex() {
        return itemPathIndex;
    }

    @Override
    public int itemCategoryIndex() {
        return itemCategoryIndex;
    }

    @Override
    public boolean isOos() {
        return isOos;
    }

    @Override
    public boolean isMeal() {
        return isMeal;
    }

    @Override
    public Item.Builder toBuilder() {
        // The copy shares the nodes and discountIds lists with this item. For example,
        // toBuilder().isOos(true).build() differs only in that flag and points to the same
        // children.
        return new Builder(this);
    }

    @Override
    public String toString() {
        // The nodes list prints each child through its own toString, so a deep tree gives a long
        // string.
        return "Item{"
            + "id=" + id + ", "
            + "type=" + type + ", "
            + "name=" + name + ", "
            + "description=" + description + ", "
            + "price=" + price + ", "
            + "photoUrl=" + photoUrl + ", "
            + "restrictions=" + restrictions + ", "
            + "calories=" + calories + ", "
            + "nodes=" + nodes + ", "
            + "discountIds=" + discountIds + ", "
            + "itemPathIndex=" + itemPathIndex + ", "
            + "itemCategoryIndex=" + itemCategoryIndex + ", "
            + "isOos=" + isOos + ", "
            + "isMeal=" + isMeal
            + "}";
    }

    /**
     * A boxed field that is null means unset. The five nullable properties may stay null, and
     * build() does not report them.
     */
    static final class Builder extends Item.Builder {
        private Long id;
        private Integer type;
        private String name;
        private String description;
        private BigDecimal price;
        private String photoUrl;
        private Restrictions restrictions;
        private String calories;
        private List<Item> nodes;
        private List<Long> discountIds;
        private Integer itemPathIndex;
        private Integer itemCategoryIndex;
        private Boolean isOos;
        private Boolean isMeal;
        Builder() {
        }
        Builder(Item source) {
            this.id = source.id();
            this.type = source.type();
            this.name = source.name();
            this.description = source.description();
            this.price = source.price();
            this.photoUrl = source.photoUrl();
            this.restrictions = source.restrictions();
            this.calories = source.calories();
            this.nodes = source.nodes();
            this.discountIds = source.discountIds();
            this.itemPathIndex = source.itemPathIndex();
            this.itemCategoryIndex = source.itemCategoryIndex();
            this.isOos = source.isOos();
            this.isMeal = source.isMeal();
        }
        @Override
        public Item.Builder id(long id) {
            // Every setter returns this so calls can chain. No value is checked until build().
            this.id = id;
            return this;
        }
        @Override
        public Item.Builder type(int type) {
            this.type = type;
            return this;
        }
        @Override
        public Item.Builder name(String name) {
            this.name = name;
            return this;
        }
        @Override
        public Item.Builder description(@Nullable String description) {
            this.description = description;
            return this;
        }
        @Override
        public Item.Builder price(@Nullable BigDecimal price) {
            this.price = price;
            return this;
        }
        @Override
        public Item.Builder photoUrl(@Nullable String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }
        @Override
        public Item.Builder restrictions(@Nullable Restrictions restrictions) {
            this.restrictions = restrictions;
            return this;
        }
        @Override
        public Item.Builder calories(@Nullable String calories) {
            this.calories = calories;
            return this;
        }
        @Override
        public Item.Builder nodes(List<Item> nodes) {
            this.nodes = nodes;
            return this;
        }
        @Override
        public Item.Builder discountIds(List<Long> discountIds) {
            this.discountIds = discountIds;
            return this;
        }
        @Override
        public Item.Builder itemPathIndex(int itemPathIndex) {
            this.itemPathIndex = itemPathIndex;
            return this;
        }
        @Override
        public Item.Builder itemCategoryIndex(int itemCategoryIndex) {
            this.itemCategoryIndex = itemCategoryIndex;
            return this;
        }
        @Override
        public Item.Builder isOos(boolean isOos) {
            this.isOos = isOos;
            return this;
        }
        @Override
        public Item.Builder isMeal(boolean isMeal) {
            this.isMeal = isMeal;
            return this;
        }
        @Override
        public Item build() {
            // Only nine of the fourteen properties are required. For example, a builder with only
            // id, type and name set fails with " nodes discountIds itemPathIndex itemCategoryIndex
            // isOos isMeal".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.nodes == null) {
                missing += " nodes";
            }
            if (this.discountIds == null) {
                missing += " discountIds";
            }
            if (this.itemPathIndex == null) {
                missing += " itemPathIndex";
            }
            if (this.itemCategoryIndex == null) {
                missing += " itemCategoryIndex";
            }
            if (this.isOos == null) {
                missing += " isOos";
            }
            if (this.isMeal == null) {
                missing += " isMeal";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed numbers and flags unbox into primitive parameters here. The checks above
            // guarantee none of them is null.
            return new AutoValue_Item(
                this.id,
                this.type,
                this.name,
                this.description,
                this.price,
                this.photoUrl,
                this.restrictions,
                this.calories,
                this.nodes,
                this.discountIds,
                this.itemPathIndex,
                this.itemCategoryIndex,
                this.isOos,
                this.isMeal);
        }
    }

}
