/*
 * Immutable Parcelable AutoValue line with a required title and display value, both strings, plus
 * an optional description and an optional numeric type.
 */
package landano.api.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SubTotal implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_SubTotal.Builder();
    }

    public abstract String title();

    public abstract String value();

    @Nullable
    public abstract String description();

    @Nullable
    public abstract Integer type();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder title(String title);

        public abstract Builder value(String value);

        public abstract Builder description(String description);

        public abstract Builder type(Integer type);

        public abstract SubTotal build();
    }

    /**
     * Four int codes, 0 to 3. type() is a nullable Integer, and nothing here restricts it to these
     * codes.
     */
    public static final int TYPE_DEFAULT = 0;

    public static final int TYPE_PLAN = 1;

    public static final int TYPE_TRIAL = 2;

    public static final int TYPE_START_TRIAL = 3;

}
