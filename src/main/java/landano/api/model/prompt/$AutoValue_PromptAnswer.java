/*
 * Implements PromptAnswer as an immutable pairing of a prompt id with a list of
 * SelectedPromptChoice values. Its Builder takes both values, or copies them from an existing
 * answer, and build() fails until both are set. The constructor also rejects a null list. equals
 * and hashCode use exactly these two values.
 */
package landano.api.model.prompt;

import java.util.List;

abstract class $AutoValue_PromptAnswer extends PromptAnswer {

    private final long promptId;
    private final List<SelectedPromptChoice> selectedPromptChoices;

    $AutoValue_PromptAnswer(
        long promptId,
        List<SelectedPromptChoice> selectedPromptChoices) {
        this.promptId = promptId;
        if (selectedPromptChoices == null) {
            throw new NullPointerException("Null selectedPromptChoices");
        }
        this.selectedPromptChoices = selectedPromptChoices;
    }

    @Override
    public long promptId() {
        return promptId;
    }

    @Override
    public List<SelectedPromptChoice> selectedPromptChoices() {
        return selectedPromptChoices;
    }

    @Override
    public String toString() {
        return "PromptAnswer{"
            + "promptId=" + promptId + ", "
            + "selectedPromptChoices=" + selectedPromptChoices
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other side through its accessors, so any PromptAnswer with the same prompt id
        // and an equal list, compared element by element in order, is equal.
        if (o instanceof PromptAnswer) {
            PromptAnswer that = (PromptAnswer) o;
            return (this.promptId == that.promptId())
                && (this.selectedPromptChoices.equals(that.selectedPromptChoices()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003, XORs in the folded id, then repeats for the list's hash. A
        // promptId of 7 folds to 7.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((promptId >>> 32) ^ promptId);
        h *= 1000003;
        h ^= selectedPromptChoices.hashCode();
        return h;
    }

    static final class Builder extends PromptAnswer.Builder {
        /**
         * A null promptId means it was never set, which lets build() tell that case apart from a
         * real id of 0.
         */
        private Long promptId;
        private List<SelectedPromptChoice> selectedPromptChoices;
        Builder() {
        }
        Builder(PromptAnswer source) {
            this.promptId = source.promptId();
            this.selectedPromptChoices = source.selectedPromptChoices();
        }
        @Override
        public PromptAnswer.Builder promptId(long promptId) {
            this.promptId = promptId;
            return this;
        }
        @Override
        public PromptAnswer.Builder selectedPromptChoices(List<SelectedPromptChoice> selectedPromptChoices) {
            this.selectedPromptChoices = selectedPromptChoices;
            return this;
        }
        @Override
        public PromptAnswer build() {
            // Names each missing value after the colon, giving "Missing required properties:
            // promptId selectedPromptChoices" when neither was set.
            String missing = "";
            if (this.promptId == null) {
                missing += " promptId";
            }
            if (this.selectedPromptChoices == null) {
                missing += " selectedPromptChoices";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PromptAnswer(
                this.promptId,
                this.selectedPromptChoices);
        }
    }

}
