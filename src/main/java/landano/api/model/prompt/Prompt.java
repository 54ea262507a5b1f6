/*
 * Declares the prompt value type: an id, a caption, a title, mandatory and single-choice flags,
 * and a list of PromptChoice options. Instances are assembled through the nested Builder and can
 * be passed between components as a Parcelable.
 */
package landano.api.model.prompt;

import android.os.Parcelable;

import java.util.List;

public abstract class Prompt implements Parcelable {
    public abstract long id();
    public abstract String caption();
    public abstract boolean isMandatory();
    public abstract String title();
    public abstract boolean isSingleChoice();
    public abstract List<PromptChoice> choices();

    public static Builder builder() {
        // Each call creates a new builder instance, so values set on one builder never leak into
        // another.
        return new $AutoValue_Prompt.Builder();
    }

    public static abstract class Builder {
        public abstract Builder id(long id);
        public abstract Builder caption(String caption);
        public abstract Builder isMandatory(boolean isMandatory);
        public abstract Builder title(String title);
        public abstract Builder isSingleChoice(boolean isSingleChoice);
        public abstract Builder choices(List<PromptChoice> choices);

        public abstract Prompt build();
    }
}
