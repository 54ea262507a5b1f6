/*
 * Drives one modifier group screen from the order session. Each time a view is taken, the
 * presenter resolves the group from the catalog by the view's path, but only on the first take,
 * and caches it. If the view has no rows yet, it either reattaches the existing check group or
 * builds one from the group's restrictions, then binds the title, hint, calories and theme.
 * Subscriptions to validation results and to missing-item clicks are added on every take. A failed
 * validation shows the group's minimum and maximum quantities.
 */
package com.landano.ui.catalog.modifiers.group;

import com.landano.components.order.OrderSession;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;
import com.landano.ui.base.SessionPresenter;
import com.landano.ui.catalog.CatalogViewUtils;
import com.landano.ui.widgets.checkgroup.Rule;

import javax.inject.Inject;

import landano.api.model.catalog.Item;
import landano.api.model.catalog.Restrictions;
import landano.api.utils.CatalogUtils;

public class ModifiersGroupPresenter extends SessionPresenter<ModifiersGroupView> {

    public static final String TAG = "ModifiersGroupPresenter";

    private final DbHelper dbHelper;
    private final SchedulerProvider scheduler;
    /**
     * Cached across view takes, so the catalog path is resolved only once per presenter.
     */
    private Item group;

    @Inject
    public ModifiersGroupPresenter(DbHelper dbHelper, OrderSession orderSession, SchedulerProvider scheduler) {
        super(orderSession);
        this.dbHelper = dbHelper;
        this.scheduler = scheduler;
    }

    @Override
    public String tag() {
        return TAG;
    }

    @Override
    protected void onTakeView(ModifiersGroupView view) {
        if (group == null) {
            group = findGroup();
        }

        // Zero rows covers both a first display and a recreated view, while a view that still
        // holds rows only gets the subscriptions below.
        if (view.itemsCount() == 0) {
            if (view.hasCheckGroup()) {
                view.reAttach();
            } else {
                attachItems();
            }
            bindGroupTitle();
            bindSelectionHint();
            bindCalories();
            view.applyTheme(orderSession.serviceType());
        }

        // These subscriptions are outside the row check, so every taken view gets them.
        bindSelectionValidates();
        addSubscription(view().itemMissingClicks().subscribe(aVoid -> onClickItemMissing()));
    }

    private void onClickItemMissing() {
        view().showMenuFeedBackOptions(orderSession.shop(), orderSession.serviceType());
    }

    private void bindCalories() {
        String s = orderSession.shop().calorieStatement();
        // Without a calorie statement, the calories view is left as the layout defines it.
        if (s == null) {
            return;
        }
        view().bindCalories(s);
    }

    @Override
    protected void handleSessionFailure() {

    }

    private void bindGroupTitle() {
        view().setGroupTitle(group.name());
    }

    private void bindSelectionHint() {
        view().setSelectionHint(group.restrictions());
    }

    private void bindSelectionValidates() {
        // Only false results pass the filter, so a valid selection shows nothing.
        addSubscription(view().selectionValidates()
            .filter(b -> !b)
            .subscribe(b -> {
                Restrictions restrictions = group.restrictions();
                view().showValidationError(restrictions.minQuantity(), restrictions.maxQuantity());
            })
        );
    }

    private void attachItems() {
        Restrictions restrictions = group.restrictions();
        int min = restrictions.minQuantity();
        int max = restrictions.maxQuantity();
        // For example, max 1 gives radio buttons, while max 3 or max 0 gives check boxes.
        boolean multipleChoice = max != 1;
        boolean itemsHasPhotos = CatalogViewUtils.containsPhotos(group.nodes());
        Rule[] rules = new Rule[]{Rule.min(min), Rule.max(max)};
        // Photos, discounts and currency are decided here once and passed down into every row
        // binder.
        view().attachItems(group.nodes(), rules, multipleChoice, itemsHasPhotos, orderSession.serviceType(), orderSession.discounts(), orderSession.shop().currency());
        updateDivider(itemsHasPhotos);
    }

    private void updateDivider(boolean itemsHasPhotos) {
        if (itemsHasPhotos) {
            view().setDividerThumb();
        } else {
            view().setDividerNormal();
        }
    }

    private Item findGroup() {
        return CatalogUtils.resolvePath(orderSession.catalog(), view().path());
    }
}
