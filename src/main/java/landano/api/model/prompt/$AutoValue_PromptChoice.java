/*
 * Implements PromptChoice as an immutable id, title and hasFreeText flag. The constructor rejects
 * a null title, and equals and hashCode combine all three values. The nested Builder collects the
 * values, or copies them from an existing choice, and build() confirms all three were set.
 */
package landano.api.model.prompt;

abstract class $AutoValue_PromptChoice extends PromptChoice {

    private final long id;
    private final String title;
    private final boolean hasFreeText;

    $AutoValue_PromptChoice(
        long id,
        String title,
        boolean hasFreeText) {
        this.id = id;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.hasFreeText = hasFreeText;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public boolean hasFreeText() {
        return hasFreeText;
    }

    @Override
    public String toString() {
        return "PromptChoice{"
            + "id=" + id + ", "
            + "title=" + title + ", "
            + "hasFreeText=" + hasFreeText
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Uses the other object's accessors, so a choice equals any PromptChoice with the same id,
        // title and flag.
        if (o instanceof PromptChoice) {
            PromptChoice that = (PromptChoice) o;
            return (this.id == that.id())
                && (this.title.equals(that.title()))
                && (this.hasFreeText == that.hasFreeText());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int as its high 32 bits XOR its low 32; for example, id 2^32 +
        // 1 gives 1 ^ 1 = 0. hasFreeText adds 1231 when true and 1237 when false.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= hasFreeText ? 1231 : 1237;
        return h;
    }

    static final class Builder extends PromptChoice.Builder {
        /**
         * Boxed fields start as null, meaning unset, so calling hasFreeText(false) still counts as
         * set.
         */
        private Long id;
        private String title;
        private Boolean hasFreeText;
        Builder() {
        }
        Builder(PromptChoice source) {
            this.id = source.id();
            this.title = source.title();
            this.hasFreeText = source.hasFreeText();
        }
        @Override
        public PromptChoice.Builder id(long id) {
            this.id = id;
            return this;
        }
        @Override
        public PromptChoice.Builder title(String title) {
            this.title = title;
            return this;
        }
        @Override
        public PromptChoice.Builder hasFreeText(boolean hasFreeText) {
            this.hasFreeText = hasFreeText;
            return this;
        }
        @Override
        public PromptChoice build() {
            // Any unset value is named in the exception. If only title was set, the message is
            // "Missing required properties: id hasFreeText".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.hasFreeText == null) {
                missing += " hasFreeText";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PromptChoice(
                this.id,
                this.title,
                this.hasFreeText);
        }
    }

}
