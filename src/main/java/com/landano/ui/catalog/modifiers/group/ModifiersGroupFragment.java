/*
 * Shows one modifier group screen. The fragment keeps the group's path in its arguments and
 * implements ModifiersGroupView so the presenter can push the title, hint, calories, theme and
 * rows into it. attachItems builds a CheckGroup of ModifierItemBinder rows with min and max rules
 * inside itemsContainer and keeps it in a field, so reAttach can draw it again into a recreated
 * view. validateSelection checks the current selection against those rules and emits the result on
 * selectionValidates, which the presenter listens to so it can show the error. validateSelection,
 * checkedItems and reAttach all need attachItems to have run first, because checkGroup is null
 * until then.
 */
package com.landano.ui.catalog.modifiers.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseFragment;
import com.landano.ui.catalog.CatalogViewUtils;
import com.landano.ui.misc.ServiceTypeTheme;
import com.landano.ui.support.MenuFeedbackActivity;
import com.landano.ui.widgets.checkgroup.CheckGroup;
import com.landano.ui.widgets.checkgroup.Rule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.Discount;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.catalog.Item;
import landano.api.model.catalog.Restrictions;

public class ModifiersGroupFragment extends BaseFragment<ModifiersGroupView, ModifiersGroupPresenter> implements ModifiersGroupView {

    public static final String TAG = "ModifiersGroupFragment";

    private static final String EXTRA_GROUP_PATH = "ModifiersGroupFragment.groupPath";

    /**
     * A PublishSubject delivers only the values emitted after a subscriber attaches, so results
     * sent before the presenter subscribes are lost.
     */
    private final PublishSubject<Boolean> selectionValidates = PublishSubject.create();

    /**
     * Set by attachItems and not cleared when the views are unbound, which lets reAttach reuse it
     * after the view is recreated.
     */
    private CheckGroup<Item> checkGroup;

    @BindView(R.id.root)
    ViewGroup root;

    @BindView(R.id.group_title)
    TextView groupTitle;

    @BindView(R.id.selection_hint)
    TextView selectionHint;

    @BindView(R.id.items)
    LinearLayout itemsContainer;

    @BindView(R.id.catalog_calories)
    TextView calories;

    @BindView(R.id.item_missing)
    TextView missingLabel;

    @BindDimen(R.dimen.catalog_divider_padding)
    int dividerPadding;

    @BindDimen(R.dimen.catalog_divider_padding_thumb)
    int dividerPaddingThumb;

    /**
     * Copies the path into an ArrayList because Bundle.putIntegerArrayList takes an ArrayList;
     * path() reads it back.
     */
    public static ModifiersGroupFragment newInstance(List<Integer> groupPath) {
        final Bundle args = new Bundle();
        args.putIntegerArrayList(EXTRA_GROUP_PATH, new ArrayList<>(groupPath));

        final ModifiersGroupFragment fragment = new ModifiersGroupFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.modifiers_group;
    }

    @Override
    protected ModifiersGroupPresenter createPresenter(AppComponent appComponent) {
        return appComponent.modifiersGroupPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The missing-item label text is set and made visible each time a view is created.
        initLabels();
    }

    @Override
    public List<Integer> path() {
        return getArguments().getIntegerArrayList(EXTRA_GROUP_PATH);
    }

    @Override
    public void attachItems(List<Item> nodes, Rule[] rules, boolean multipleChoice, boolean itemsHasPhotos, ServiceType serviceType, Map<Long, Discount> discounts, String currency) {
        // Each call builds a new CheckGroup and replaces the stored one; the binder receives the
        // flags and maps that the presenter computed.
        checkGroup = CheckGroup.with(nodes)
            .rules(rules)
            .customView(R.layout.modifier_list_item, new ModifierItemBinder(getContext(), multipleChoice, itemsHasPhotos, serviceType, discounts, currency))
            .create().attach(getContext(), itemsContainer);
    }

    @Override
    public void setDividerNormal() {
        itemsContainer.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.modifier_divider));
    }

    @Override
    public void setDividerThumb() {
        itemsContainer.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.modifier_divider_thumb));
    }

    @Override
    public void showValidationError(int min, int max) {
        // The error is shown on root's parent rather than on root itself.
        CatalogViewUtils.showModifierSelectionError((View)root.getParent(), min, max);
    }

    @Override
    public void setGroupTitle(String title) {
        groupTitle.setText(title);
    }

    @Override
    public void setSelectionHint(Restrictions restrictions) {
        selectionHint.setText(CatalogViewUtils.selectionHint(getContext(), restrictions));
    }

    @Override
    public void applyTheme(ServiceType serviceType) {
        selectionHint.setTextColor(ServiceTypeTheme.primaryColor(getContext(), serviceType));
    }

    @Override
    public int itemsCount() {
        // Zero means the container has no rows yet, which is how the presenter tells that it must
        // bind the screen.
        return itemsContainer.getChildCount();
    }

    @Override
    public Observable<Boolean> selectionValidates() {
        return selectionValidates.asObservable();
    }

    @Override
    public boolean hasCheckGroup() {
        return checkGroup != null;
    }

    @Override
    public void reAttach() {
        // Attaches the stored CheckGroup to the current container instead of building a new one
        // from the items.
        checkGroup.attach(getContext(), itemsContainer);
    }

    @Override
    public void bindCalories(String calories) {
        this.calories.setVisibility(View.VISIBLE);
        this.calories.setText(calories);
    }

    @Override
    public Observable<Void> itemMissingClicks() {
        // Emits once per tap on the missing-item label.
        return RxView.clicks(missingLabel);
    }

    @Override
    public void showMenuFeedBackOptions(Shop shop, ServiceType serviceType) {
        MenuFeedbackActivity.start(getActivity(), shop, serviceType.remoteName());
    }

    /**
     * Emits the result on selectionValidates before returning it, so both the caller and the
     * presenter's subscription see it.
     */
    public boolean validateSelection() {
        boolean selectionValid = checkGroup.isSelectionValid();
        selectionValidates.onNext(selectionValid);
        return selectionValid;
    }

    public Set<Item> checkedItems() {
        return checkGroup.checkedItems();
    }

    private void initLabels() {
        missingLabel.setText(CatalogViewUtils.missingItemsLabel(getContext()));
        missingLabel.setVisibility(View.VISIBLE);
    }
}
