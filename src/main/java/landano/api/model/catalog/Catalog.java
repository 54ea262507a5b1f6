/*
 * Holds a catalog as a parcelable list of top-level Item nodes, each of which can carry its own
 * child nodes, and is built through builder().
 */
package landano.api.model.catalog;

import android.os.Parcelable;

import java.util.List;

public abstract class Catalog implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_Catalog.Builder();
    }

    public abstract List<Item> nodes();

    public abstract static class Builder {

        public abstract Builder nodes(List<Item> items);

        public abstract Catalog build();

    }

}
