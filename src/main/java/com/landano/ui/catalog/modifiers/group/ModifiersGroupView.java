/*
 * Describes what ModifiersGroupPresenter can ask of the modifier group screen: read its path and
 * row count, push the title, hint, theme, calories, rows and divider into it, show errors and
 * feedback, and listen to validation results and missing-item clicks.
 */
package com.landano.ui.catalog.modifiers.group;

import com.landano.ui.widgets.checkgroup.Rule;

import java.util.List;
import java.util.Map;

import rx.Observable;

import landano.api.model.Discount;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.catalog.Item;
import landano.api.model.catalog.Restrictions;

public interface ModifiersGroupView {
    void showValidationError(int min, int max);

    List<Integer> path();

    void setGroupTitle(String title);

    void setSelectionHint(Restrictions restrictions);

    void attachItems(List<Item> nodes, Rule[] rules, boolean multipleChoice, boolean itemsHasPhotos, ServiceType serviceType, Map<Long, Discount> discounts, String currency);

    void setDividerNormal();

    void setDividerThumb();

    /**
     * The presenter treats zero as meaning the screen still needs its rows and labels bound.
     */
    int itemsCount();

    Observable<Boolean> selectionValidates();

    boolean hasCheckGroup();

    /**
     * Called only when hasCheckGroup is true, to reuse the existing group instead of building a
     * new one.
     */
    void reAttach();

    void applyTheme(ServiceType serviceType);

    void bindCalories(String calories);

    Observable<Void> itemMissingClicks();

    void showMenuFeedBackOptions(Shop shop, ServiceType serviceType);
}
