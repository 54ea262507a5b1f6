package com.landano.ui.widgets.checkgroup;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * A group of {@link Checkable} views that allows checking and unchecking
 * multiple items up to a {@code maximum} and checking for a {@code minimum}.
 * It also inflates and binds a {@link View} for every item.
 * </p><p>
 * Use an {@link ItemBinder} to bind your items to the widgets.
 * </p><code><pre>
 *     CheckGroup.with(Arrays.asList("A", "B", "C"))
 *           .rules(min(0), max(3))
 *           .customView(R.layout.list_item_country, new CountryBinder())
 *           .create()
 *           .attach(getContext(), this);
 * </pre></code>
 * </p><p>
 * Finally you can call {@link #isSelectionValid()} at any time to know if
 * selection in this instance is valid with respect to the rules set in the
 * Builder.
 * </p>
 */
public class CheckGroup<T>  {

    /**
     * The default minimum to use if none is set.
     */
    private static final int DEFAULT_MIN = 0;
    /**
     * The default maximum to use if none is set.
     */
    private static final int DEFAULT_MAX = 0;

    /**
     * Builder to create the {@code CheckGroup} instance.
     *
     * @param items original items to bind
     * @param <T> The type of the item to bind
     * @return the builder for chaining
     */
    public static <T> Builder<T> with(List<T> items) {
        // The list is kept by reference, not copied. Later changes to it show through items() and
        // in what attach() inflates.
        return new Builder<T>(items);
    }

    /**
     * Builder to create the {@link CheckGroup} instance.
     */
    public static class Builder<T> {

        private final List<T> items;
        /**
         * With no rules set, min and max fall back to DEFAULT_MIN and DEFAULT_MAX. Both are 0,
         * meaning no minimum and no maximum.
         */
        private Set<Rule> rules = Collections.emptySet();
        /**
         * Boxed so it stays null until customView is called. See the unboxing in the CheckGroup
         * constructor.
         */
        @LayoutRes private Integer layoutResId;
        private ItemBinder<T> binder;

        private Builder(List<T> items) {
            this.items = items;
        }

        /**
         * Specify the rules for this {@code CheckGroup} instance. Each new call to
         * this method will replace rules passed in the previous call.
         *
         * @param rules the rules to override current ones
         * @return the builder instance for chaining
         */
        public Builder<T> rules(Rule... rules) {
            // Rules are deduplicated by Rule.equals, so min(1) passed twice counts once. Two rules
            // of the same type with different constraints both stay, and which one findRuleByType
            // returns depends on HashSet iteration order.
            this.rules = new HashSet<Rule>(Arrays.asList(rules));
            return this;
        }

        /**
         * Every item will be bound using the provided layout identifier and {@link ItemBinder}
         *
         * @param layoutResId a layout to bind each item
         * @param binder to set up each item
         * @return the builder instance for chaining
         */
        public Builder<T> customView(@LayoutRes int layoutResId, ItemBinder<T> binder) {
            this.layoutResId = layoutResId;
            this.binder = binder;
            return this;
        }

        /**
         * Creates the {@link CheckGroup} instance with the provided settings.
         *
         * @return a CheckGroup instance
         */
        public CheckGroup<T> create() {
            return new CheckGroup<T>(this);
        }
    }

    private final ItemBinder<T> binder;
    private final List<T> items;
    /**
     * Items are tracked by equals and hashCode, so T must implement them consistently. Equal items
     * in the list share one checked state.
     */
    private final Set<T> checkedItems = new HashSet<T>();
    private final int layoutResId;
    private final int min;
    private final int max;
    private final Set<Rule> rules;
    /**
     * Only set in single selection mode (max == 1). It holds the view to uncheck when another item
     * is picked.
     */
    @Nullable
    private Checkable currentChecked;

    private CheckGroup(Builder<T> builder) {
        this.items = builder.items;
        this.rules = builder.rules;
        // Unboxes the builder's Integer, so create() throws NullPointerException unless customView
        // was called first.
        this.layoutResId = builder.layoutResId;
        this.binder = builder.binder;
        this.min = findRuleByType(Rule.TYPE_MIN, DEFAULT_MIN);
        // max is enforced only at click time in handleClickMultiple. isSelectionValid checks only
        // min.
        this.max = findRuleByType(Rule.TYPE_MAX, DEFAULT_MAX);
    }


    /* Rule Operations  --------------------------------------------------- */

    private int findRuleByType(int type, int defaultValue) {
        // The first rule of the requested type wins. With none, the default is returned.
        for (Rule rule : rules) {
            if (rule.type() == type) {
                return rule.constraint();
            }
        }
        return defaultValue;
    }

    /**
     * A max of 0 (the default) means no upper limit, as handleClickMultiple shows.
     */
    private boolean isMultipleSelection() {
        /*
         * Any maximum other than one allows multiple selection
         */
        return max != 1;
    }

    /* Interaction Handling ----------------------------------------------- */

    /**
     * Appends every item in the list to the viewgroup using the provided
     * {@link ItemBinder}.
     * @param context    The {@link Context} to inflate the views from
     * @param viewGroup  The {@link ViewGroup} which will hold the inflated views
     * @return the parent instance for chaining
     */
    public CheckGroup<T> attach(Context context, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < items.size(); i++) {
            appendChild(inflater, viewGroup, items.get(i));
        }
        return this;
    }

    private void handleClick(T item, Checkable view) {
        // Clicking a checked item unchecks it in both modes. The item is removed only if the view
        // really reports unchecked after the toggle.
        if (view.isChecked()) {
            view.toggle();
            if (!view.isChecked()) {
                checkedItems.remove(item);
            }
        } else {
            if (isMultipleSelection()) {
                handleClickMultiple(view, item);
            } else {
                handleClickSingle(view, item);
            }
        }
    }

    /**
     * Example: with max(3) and three items checked, a fourth click is ignored until one is
     * unchecked. With max 0 clicks are never blocked.
     */
    private void handleClickMultiple(Checkable view, T item) {
        /*
         * If max count is reached ignore the click
         */
        if (max > 0 && max == checkedItems.size()) {
            return;
        }
        view.toggle();
        checkedItems.add(item);
    }

    private void handleClickSingle(Checkable view, T item) {
        view.toggle();
        // In single mode at most one item is kept, so the previous one is dropped before the new
        // one is added.
        checkedItems.clear();
        checkedItems.add(item);
        if (currentChecked != null) {
            currentChecked.setChecked(false);
        }
        // Remembered so the next pick in single mode can clear this view.
        currentChecked = view;
    }

    private void appendChild(LayoutInflater inflater, ViewGroup parent, final T item) {
        /*
         * Generates the item
         */
        View view = inflater.inflate(layoutResId, parent, false);
        // The listener captures this item and checkable, so each child updates only its own state.
        // The clickable view may be a different view from the checkable one, such as a whole row
        // around a checkbox.
        final Checkable checkable = binder.getCheckable(view);
        View clickable = binder.getClickableView(view);
        clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(item, checkable);
            }
        });
        /*
         * If already checked mark it
         */
        if (checkedItems.contains(item)) {
            // checkedItems is empty on the first attach. This restores state when attach runs
            // again after selections. In single mode the restored view becomes currentChecked so a
            // later pick unchecks it.
            checkable.setChecked(true);
            if (!isMultipleSelection()) {
                currentChecked = checkable;
            }
        }
        /*
         * Decorating delegate view binding
         */
        binder.bind(view, item);
        /*
         * Finally append it to the main Viewgroup
         */
        parent.addView(view);
    }

    /* State operations  -------------------------------------------------- */

    /**
     * A list of the original items passed in the builder instance.
     *
     * @return the original items
     */
    public List<T> items() {
        // A read-only view over the builder's list, not a copy.
        return Collections.unmodifiableList(items);
    }

    /**
     * @return a view only instance of the checked items
     */
    public Set<T> checkedItems() {
        return Collections.unmodifiableSet(checkedItems);
    }

    /**
     * Checks if a particular item is checked.
     *
     * @param item to check
     * @return true if is checked false otherwise
     */
    public boolean isChecked(T item) {
        return checkedItems.contains(item);
    }

    /**
     * Applies minimum rule constrains.
     *
     * @return true it satisfies minimum constrains, false otherwise
     */
    public boolean isSelectionValid() {
        /*
         * if min is not set it is considered as valid
         */
        return min == 0 || checkedItems.size() >= min;
    }

}
