/*
 * The contract the presenter uses to run the modifiers screen: commands for theme, group
 * fragments, fab icon and finishing, queries for the item path and checked items, and event
 * streams for the fab, the menu and the back stack.
 */
package com.landano.ui.catalog.modifiers;

import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.catalog.Item;

public interface ModifiersView {

    void applyTheme(ServiceType serviceType);

    void attachGroup(List<Integer> parentPath, boolean addToBackstack);

    void resolve(ArrayList<Integer> itemPath, ArrayList<String> modifiers);

    void performFinish();

    Set<Item> checkedItems();

    List<Integer> itemPath();

    boolean isRootFragmentAttached();

    boolean validateSelection();

    void setFabDrawableForward();

    void setFabDrawableFinish();

    void navToMain();

    Observable<Void> fabClicks();

    Observable<MenuItem> toolbarItemClicks();

    /**
     * Emits the back stack entry count after each change, which the presenter uses as the visible
     * group's index.
     */
    Observable<Integer> backStackChanges();
}
