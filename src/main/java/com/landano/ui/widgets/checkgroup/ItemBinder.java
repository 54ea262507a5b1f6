package com.landano.ui.widgets.checkgroup;

import android.view.View;
import android.widget.Checkable;

/**
 * Utility interface to bind data properly to the views contained in an item
 * view.
 * <p>
 * You must tell the {@link CheckGroup} what is the clickable area and what is
 * the actual checkable widget.
 * </p>
 */
public interface ItemBinder<T> {

    /**
     * Binds the checkable widget.
     *
     * @param view
     *            to search for the binding
     * @return a checkable item
     */
    Checkable getCheckable(View view);

    /**
     * Gets the clickable view.
     *
     * @param view
     *            to search for the binding
     * @return the clickable view
     */
    View getClickableView(View view);

    /**
     * Each view will be bound to it corresponding item instance.
     *
     * @param view the inflated binder view
     * @param item the item to be bound
     */
    void bind(View view, T item);

}
