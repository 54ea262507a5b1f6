/*
 * Immutable Parcelable AutoValue holder of two lists of Long values, one under delivery and one
 * under pickup. Both must be set, even if empty, before build() succeeds.
 */
package landano.api.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ShopsCollection implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_ShopsCollection.Builder();
    }

    public abstract List<Long> delivery();

    public abstract List<Long> pickup();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder delivery(List<Long> delivery);

        public abstract Builder pickup(List<Long> pickup);

        public abstract ShopsCollection build();
    }
}
