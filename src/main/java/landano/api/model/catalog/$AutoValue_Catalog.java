/*
 * Wraps a list of Item nodes as an immutable value with a builder. The constructor rejects a null
 * list, build() rejects an unset list with IllegalStateException, and equality and hashing are
 * delegated to the list.
 */
package landano.api.model.catalog;

import java.util.List;

/**
 * Immutable value with a builder. nodes must be non-null and is kept as passed.
 */
abstract class $AutoValue_Catalog extends Catalog {

    private final List<Item> nodes;

    $AutoValue_Catalog(
            List<Item> nodes) {
        if (nodes == null) {
            throw new NullPointerException("Null nodes");
        }
        this.nodes = nodes;
    }

    @Override
    public List<Item> nodes() {
        return nodes;
    }

    @Override
    public String toString() {
        return "Catalog{"
            + "nodes=" + nodes
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Catalog) {
            Catalog that = (Catalog) o;
            // Equality is List.equals: the same elements in the same order, each compared with its
            // own equals.
            return (this.nodes.equals(that.nodes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 1000003 XOR the list's hash, so catalogs that are equal under equals also
        // hash alike.
        int h = 1;
        h *= 1000003;
        h ^= nodes.hashCode();
        return h;
    }

    static final class Builder extends Catalog.Builder {
        private List<Item> nodes;
        Builder() {
        }
        /**
         * Copies the reference, so the new builder and its source share one list.
         */
        Builder(Catalog source) {
            this.nodes = source.nodes();
        }
        @Override
        public Catalog.Builder nodes(List<Item> nodes) {
            this.nodes = nodes;
            return this;
        }
        @Override
        public Catalog build() {
            String missing = "";
            if (this.nodes == null) {
                missing += " nodes";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Called only after the null check above, so the constructor's NullPointerException
            // cannot fire from here.
            return new AutoValue_Catalog(
                this.nodes);
        }
    }

}
