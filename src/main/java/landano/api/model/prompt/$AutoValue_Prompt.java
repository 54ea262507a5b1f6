/*
 * Implements Prompt as an immutable value with six properties: id, caption, mandatory flag, title,
 * single-choice flag and the list of choices. The constructor rejects a null caption, title or
 * choices with NullPointerException. equals, hashCode and toString all work from those six values.
 * The nested Builder collects the values one at a time, or copies them from an existing Prompt,
 * and build() refuses to create an AutoValue_Prompt until all six have been set.
 */
package landano.api.model.prompt;

import java.util.List;

abstract class $AutoValue_Prompt extends Prompt {

    private final long id;
    private final String caption;
    private final boolean isMandatory;
    private final String title;
    private final boolean isSingleChoice;
    private final List<PromptChoice> choices;

    /**
     * The primitive id and flags need no null check, but the three reference values do, so
     * caption(), title() and choices() never return null.
     */
    $AutoValue_Prompt(
        long id,
        String caption,
        boolean isMandatory,
        String title,
        boolean isSingleChoice,
        List<PromptChoice> choices) {
        this.id = id;
        if (caption == null) {
            throw new NullPointerException("Null caption");
        }
        this.caption = caption;
        this.isMandatory = isMandatory;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.isSingleChoice = isSingleChoice;
        if (choices == null) {
            throw new NullPointerException("Null choices");
        }
        this.choices = choices;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public String caption() {
        return caption;
    }

    @Override
    public boolean isMandatory() {
        return isMandatory;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public boolean isSingleChoice() {
        return isSingleChoice;
    }

    @Override
    public List<PromptChoice> choices() {
        return choices;
    }

    @Override
    public String toString() {
        return "Prompt{"
            + "id=" + id + ", "
            + "caption=" + caption + ", "
            + "isMandatory=" + isMandatory + ", "
            + "title=" + title + ", "
            + "isSingleChoice=" + isSingleChoice + ", "
            + "choices=" + choices
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so any Prompt subclass holding the same
        // values counts as equal. Choices are compared with List.equals, which depends on element
        // order.
        if (o instanceof Prompt) {
            Prompt that = (Prompt) o;
            return (this.id == that.id())
                && (this.caption.equals(that.caption()))
                && (this.isMandatory == that.isMandatory())
                && (this.title.equals(that.title()))
                && (this.isSingleChoice == that.isSingleChoice())
                && (this.choices.equals(that.choices()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next value. The long id is folded
        // as its high 32 bits XOR its low 32, so id 5 contributes 5. Booleans contribute 1231 for
        // true or 1237 for false.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= caption.hashCode();
        h *= 1000003;
        h ^= isMandatory ? 1231 : 1237;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= isSingleChoice ? 1231 : 1237;
        h *= 1000003;
        h ^= choices.hashCode();
        return h;
    }

    static final class Builder extends Prompt.Builder {
        /**
         * Boxed types let null stand for "not set yet", so setting isMandatory to false is still
         * told apart from never setting it.
         */
        private Long id;
        private String caption;
        private Boolean isMandatory;
        private String title;
        private Boolean isSingleChoice;
        private List<PromptChoice> choices;
        Builder() {
        }
        /**
         * Copies each value from the source, keeping the same choices list reference it is given.
         */
        Builder(Prompt source) {
            this.id = source.id();
            this.caption = source.caption();
            this.isMandatory = source.isMandatory();
            this.title = source.title();
            this.isSingleChoice = source.isSingleChoice();
            this.choices = source.choices();
        }
        @Override
        public Prompt.Builder id(long id) {
            this.id = id;
            return this;
        }
        @Override
        public Prompt.Builder caption(String caption) {
            this.caption = caption;
            return this;
        }
        @Override
        public Prompt.Builder isMandatory(boolean isMandatory) {
            this.isMandatory = isMandatory;
            return this;
        }
        @Override
        public Prompt.Builder title(String title) {
            this.title = title;
            return this;
        }
        @Override
        public Prompt.Builder isSingleChoice(boolean isSingleChoice) {
            this.isSingleChoice = isSingleChoice;
            return this;
        }
        @Override
        public Prompt.Builder choices(List<PromptChoice> choices) {
            this.choices = choices;
            return this;
        }
        @Override
        public Prompt build() {
            // Gathers every unset name before throwing. A builder missing both id and title fails
            // with "Missing required properties: id title".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.caption == null) {
                missing += " caption";
            }
            if (this.isMandatory == null) {
                missing += " isMandatory";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.isSingleChoice == null) {
                missing += " isSingleChoice";
            }
            if (this.choices == null) {
                missing += " choices";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Prompt(
                this.id,
                this.caption,
                this.isMandatory,
                this.title,
                this.isSingleChoice,
                this.choices);
        }
    }

}
