/*
 * Implements SelectedPromptChoice as an immutable choice id plus optional free text. Only choiceId
 * is required: the constructor accepts a null freeText, and the Builder's build() checks choiceId
 * alone. equals and hashCode treat a null freeText as a value of its own, so neither throws on
 * null.
 */
package landano.api.model.prompt;

import android.support.annotation.Nullable;

abstract class $AutoValue_SelectedPromptChoice extends SelectedPromptChoice {

    private final long choiceId;
    private final String freeText;

    $AutoValue_SelectedPromptChoice(
        long choiceId,
        @Nullable String freeText) {
        this.choiceId = choiceId;
        this.freeText = freeText;
    }

    @Override
    public long choiceId() {
        return choiceId;
    }

    @Nullable
    @Override
    public String freeText() {
        return freeText;
    }

    @Override
    public String toString() {
        return "SelectedPromptChoice{"
            + "choiceId=" + choiceId + ", "
            + "freeText=" + freeText
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SelectedPromptChoice) {
            SelectedPromptChoice that = (SelectedPromptChoice) o;
            // Two null texts count as equal, while null compared with any non-null text does not.
            return (this.choiceId == that.choiceId())
                && ((this.freeText == null) ? (that.freeText() == null) : this.freeText.equals(that.freeText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((choiceId >>> 32) ^ choiceId);
        h *= 1000003;
        // A null freeText contributes 0, so a choice with id 3 and no text hashes to (1000003 ^ 3)
        // * 1000003 in int arithmetic.
        h ^= (freeText == null) ? 0 : freeText.hashCode();
        return h;
    }

    static final class Builder extends SelectedPromptChoice.Builder {
        /**
         * Only choiceId is boxed to detect an unset value. freeText stays null when never set, and
         * build() accepts that.
         */
        private Long choiceId;
        private String freeText;
        Builder() {
        }
        Builder(SelectedPromptChoice source) {
            this.choiceId = source.choiceId();
            this.freeText = source.freeText();
        }
        @Override
        public SelectedPromptChoice.Builder choiceId(long choiceId) {
            this.choiceId = choiceId;
            return this;
        }
        @Override
        public SelectedPromptChoice.Builder freeText(@Nullable String freeText) {
            this.freeText = freeText;
            return this;
        }
        @Override
        public SelectedPromptChoice build() {
            // Since freeText is optional, the missing list can only ever name choiceId.
            String missing = "";
            if (this.choiceId == null) {
                missing += " choiceId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SelectedPromptChoice(
                this.choiceId,
                this.freeText);
        }
    }

}
