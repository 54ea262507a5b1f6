package com.landano.ui.widgets.checkgroup;

/**
 * All the rules that can be used to constrain items, implements
 * {@link #equals(Object)} and {@link #hashCode()} so you can use collections on
 * it.
 */
public class Rule {

    /**
     * minimum for items to be checked.
     */
    static final int TYPE_MIN = 0;
    /**
     * maximum for items to be checked.
     */
    static final int TYPE_MAX = 1;

    /**
     * Create a new minimum rule.
     *
     * @param min minimum value for the selection
     * @return a new min rule instance
     */
    public static Rule min(int min) {
        return new Rule(TYPE_MIN, min);
    }

    /**
     * Create a new maximum rule.
     *
     * @param max a maximum param
     * @return a new max rule instance
     */
    public static Rule max(int max) {
        return new Rule(TYPE_MAX, max);
    }

    private final int type;
    private final int constraint;

    /**
     * Private, so rules come only from min() and max(), and type is always TYPE_MIN or TYPE_MAX.
     */
    private Rule(int type, int constraint) {
        this.type = type;
        this.constraint = constraint;
    }

    /**
     * @return the type of this rule
     */
    public int type() {
        return type;
    }

    /**
     * @return the number constrained in this rule
     */
    public int constraint() {
        return constraint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Rule rule = (Rule) o;
        return type == rule.type && constraint == rule.constraint;
    }

    @Override
    public int hashCode() {
        // Example: min(3) hashes to 3 and max(3) to 34, so rules with the same constraint but
        // different types stay distinct in a HashSet.
        return 31 * type + constraint;
    }
}
