/*
 * Leads the user through the modifier groups of one catalog item, one group per step, and collects
 * the checked choices as strings. When it takes the view, it resolves the item from the session
 * catalog and attaches group 0 if no group is shown. groupIndex stays in step with fab presses and
 * back stack counts. Each valid fab press stores the current group's selection, then either
 * attaches the next group or resolves with all stored selections.
 */
package com.landano.ui.catalog.modifiers;

import android.text.TextUtils;
import android.view.MenuItem;

import com.landano.R;
import com.landano.components.order.OrderSession;
import com.landano.data.analytics.TrackingHelper;
import com.landano.ui.base.SessionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import landano.api.model.catalog.Item;
import landano.api.utils.CatalogUtils;

public class ModifiersPresenter extends SessionPresenter<ModifiersView> {

    public static final String TAG = "ModifiersPresenter";

    /**
     * Keyed per group, so returning to a group and confirming again overwrites its earlier choice
     * instead of adding to it.
     */
    private final Map<String, List<Integer>> selections = new HashMap<>();
    private final TrackingHelper trackingHelper;
    private int groupIndex;
    /**
     * Resolved only once and kept when the view is reattached; its nodes are the modifier groups.
     */
    private Item parentItem;

    @Inject public ModifiersPresenter(OrderSession orderSession, TrackingHelper trackingHelper) {
        super(orderSession);
        this.trackingHelper = trackingHelper;
    }

    @Override public String tag() {
        return TAG;
    }

    @Override protected void onTakeView(ModifiersView view) {
        if (parentItem == null) {
            parentItem = CatalogUtils.resolvePath(orderSession.catalog(), view.itemPath());
        }
        view.applyTheme(orderSession.serviceType());
        if (!view.isRootFragmentAttached()) {
            attachGroup(0, false);
        }
        bindUiEvents();
        updateFabIcon();
        // After a back press the count is the index of the group now shown, because group 0 is
        // never on the back stack.
        addSubscription(view.backStackChanges()
                .subscribe(count -> {
                    groupIndex = count;
                    updateFabIcon();
                }));
    }

    @Override protected void handleSessionFailure() {
        view().navToMain();
    }

    private void attachGroup(int newGroupIndex, boolean addToBackstack) {
        List<Integer> parentPath = new ArrayList<>(view().itemPath());
        parentPath.add(newGroupIndex);
        groupIndex = newGroupIndex;
        view().attachGroup(parentPath, addToBackstack);
        updateFabIcon();
    }

    private void updateFabIcon() {
        if (isLastGroup()) {
            view().setFabDrawableFinish();
        } else {
            view().setFabDrawableForward();
        }
    }

    private boolean isLastGroup() {
        // For an item with 3 groups, index 2 is the last one, so the fab shows the finish icon
        // there.
        return groupIndex == parentItem.nodes().size() - 1;
    }

    private void bindUiEvents() {
        addSubscription(view().fabClicks()
                .subscribe(__ -> onClickFab()));
        addSubscription(view().toolbarItemClicks()
                .subscribe(this::onMenuItemClick));
    }

    private void onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_cancel:
                trackingHelper.cancelComplexItem(orderSession, groupIndex, parentItem);
                view().performFinish();
                break;
        }
    }

    private void onClickFab() {
        // An invalid selection leaves both the stored choices and the shown group unchanged.
        if (!view().validateSelection()) return;
        addSelections();
        if (isLastGroup()) {
            view().resolve(new ArrayList<>(view().itemPath()), mapToArray(selections));
        } else {
            attachGroup(groupIndex + 1, true);
        }
    }

    // Key is the item path followed by the group index, comma separated
    private void addSelections() {
        // Example: item path [4, 1] at group 2 gives the key "4,1,2".
        String uid = TextUtils.join(",", view().itemPath()) + "," + groupIndex;
        selections.put(uid, selectedIndexes(parentItem.nodes().get(groupIndex)));
    }

    private List<Integer> selectedIndexes(Item group) {
        List<Integer> indexes = new ArrayList<>();
        for (Item item : view().checkedItems()) {
            // indexOf returns -1 for a checked item that is not in this group.
            indexes.add(group.nodes().indexOf(item));
        }
        return indexes;
    }

    private ArrayList<String> mapToArray(Map<String, List<Integer>> selections) {
        ArrayList<String> modifiers = new ArrayList<>();
        for (Map.Entry<String, List<Integer>> entry : selections.entrySet()) {
            for (Integer index : entry.getValue()) {
                // Each chosen index becomes its own string: key "4,1,2" with indexes [0, 3] gives
                // "4,1,2,0" and "4,1,2,3". The order follows the HashMap, not the group order.
                modifiers.add(entry.getKey() + "," + index);
            }
        }
        return modifiers;
    }
}
