/*
 * Declares one selectable option of a prompt, with its id, display title and a flag for free text.
 * Instances are built through the nested Builder and passed around as a Parcelable.
 */
package landano.api.model.prompt;

import android.os.Parcelable;

public abstract class PromptChoice implements Parcelable {
    public abstract long id();
    public abstract String title();
    public abstract boolean hasFreeText();

    public static Builder builder() {
        return new $AutoValue_PromptChoice.Builder();
    }

    public static abstract class Builder {
        public abstract Builder id(long id);
        public abstract Builder title(String title);
        public abstract Builder hasFreeText(boolean hasFreeText);
        public abstract PromptChoice build();
    }
}
