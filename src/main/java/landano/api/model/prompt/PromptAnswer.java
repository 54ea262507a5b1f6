/*
 * Declares the answer to one prompt: the id of the prompt answered and the SelectedPromptChoice
 * entries picked for it. Instances are assembled through the nested Builder and are parcelable.
 */
package landano.api.model.prompt;

import android.os.Parcelable;

import java.util.List;

public abstract class PromptAnswer implements Parcelable {
    public abstract long promptId();
    public abstract List<SelectedPromptChoice> selectedPromptChoices();

    public static Builder builder() {
        return new $AutoValue_PromptAnswer.Builder();
    }

    public static abstract class Builder {
        public abstract Builder promptId(long promptId);
        public abstract Builder selectedPromptChoices(List<SelectedPromptChoice> selectedPromptChoices);
        public abstract PromptAnswer build();
    }
}
