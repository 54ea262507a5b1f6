/*
 * Declares one picked option by its choice id plus optional free text, which may be null.
 * Instances come from the nested Builder, and the parcel form marks whether the text is present.
 */
package landano.api.model.prompt;

import android.os.Parcelable;
import android.support.annotation.Nullable;

public abstract class SelectedPromptChoice implements Parcelable {
    public abstract long choiceId();
    @Nullable
    public abstract String freeText();

    public static Builder builder() {
        return new $AutoValue_SelectedPromptChoice.Builder();
    }

    public static abstract class Builder {
        public abstract Builder choiceId(long choiceId);
        public abstract Builder freeText(@Nullable String freeText);
        public abstract SelectedPromptChoice build();
    }
}
