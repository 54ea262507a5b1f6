/*
 * Shows one level of the catalog and leaves every decision to CatalogSegmentPresenter. The
 * presenter subscribes to this fragment's click, refresh and scroll streams and calls back to set
 * rows, dividers, labels, padding, loading and error states, and to navigate. The level's path is
 * fixed in the arguments at creation and read back through path(). A result from the modifiers
 * screen is held in a field until the presenter takes it once through consumeActivityResult(). The
 * grid, its span lookup and its adapter all come from the injected controller, which must be set
 * up before rows arrive.
 */
package com.landano.ui.catalog.segment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.view.ViewScrollChangeEvent;
import com.landano.R;
import com.landano.data.ActivityResult;
import com.landano.data.api.taps.Tap;
import com.landano.data.utils.RxUtils;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseFragment;
import com.landano.ui.catalog.CatalogActivity;
import com.landano.ui.catalog.CatalogViewUtils;
import com.landano.ui.catalog.modifiers.ModifiersActivity;
import com.landano.ui.loyalty.LoyaltyHelper;
import com.landano.ui.main.MainActivity;
import com.landano.ui.shop_detail.preload.ShopDetailsPreloadActivity;
import com.landano.ui.support.MenuFeedbackActivity;
import com.landano.ui.widgets.ErrorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

/**
 * One level of the catalog as a two-column grid: full-width rows for items and headers, two photo
 * categories per row. Below the list sit the calorie statement, the "missing an item?" link and
 * the co-branding mark.
 */
public class CatalogSegmentFragment extends BaseFragment<CatalogSegmentView, CatalogSegmentPresenter>
        implements CatalogSegmentView {

    /**
     * Arguments key under which newInstance stores the path and path() reads it back.
     */
    private static final String EXTRA_PATH = "CatalogSegmentFragment.path";
    /**
     * Number of grid columns; rows that return the total span, such as headers and the loyalty
     * row, fill both.
     */
    private static final int SPAN_COUNT = 2;

    @BindView(R.id.root) ViewGroup root;
    @BindView(R.id.content_wrapper) ViewGroup contentWrapper;
    @BindView(R.id.recycler) RecyclerView recycler;
    /**
     * Scroll view holding the list and the labels below it; it takes turns with the error view,
     * and its scroll changes feed scrollEvent().
     */
    @BindView(R.id.no_error) NestedScrollView noError;
    @BindView(R.id.error) ErrorView error;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.catalog_calories) TextView calories;
    @BindView(R.id.item_missing) TextView missingLabel;
    @BindView(R.id.menu_cobranding) ImageView coBranding;
    /**
     * Bottom padding chosen by toggleContentPadding: this one while the cart is empty, the next
     * one once it has items.
     */
    @BindDimen(R.dimen.catalog_content_padding_normal) int contentPaddingNormal;
    @BindDimen(R.dimen.catalog_content_padding_with_fab) int contentPaddingWithFab;

    /**
     * Owns the adapter, the span lookup and the item and loyalty click streams the presenter
     * subscribes to.
     */
    @Inject CatalogSegmentController controller;
    /**
     * Turns each service type into the label shown in the choice dialog of showParticipatingShops.
     */
    @Inject @Named("service_type_ui_names_mapping") Map<ServiceType, String> serviceTypeNamesMapping;
    @Inject PhotoCategoriesItemDecoration photoCategoriesItemDecoration;

    /**
     * The divider now on the list, kept so a switch can remove it instead of stacking a second
     * one.
     */
    private RecyclerView.ItemDecoration dividerDecoration;
    /**
     * Holds at most one pending result; a newer result replaces one not yet consumed.
     */
    private ActivityResult activityResult;

    /**
     * An empty path shows the catalog's top-level nodes; [2] shows the children of the third one.
     */
    public static CatalogSegmentFragment newInstance(List<Integer> path) {
        final Bundle args = new Bundle();
        // Bundles only hold ArrayList<Integer>, so any list is copied into one.
        args.putIntegerArrayList(EXTRA_PATH, new ArrayList<>(path));

        final CatalogSegmentFragment fragment = new CatalogSegmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected CatalogSegmentPresenter createPresenter(AppComponent appComponent) {
        return appComponent.catalogSegmentPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.catalog_segment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycler();
    }

    private void initRecycler() {
        // The controller gets the same count as the layout manager, so the span sizes it hands out
        // match the grid's columns.
        controller.setSpanCount(SPAN_COUNT);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // Span sizes come from the controller, so each row can claim one column or the whole row.
        layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());
        recycler.setLayoutManager(layoutManager);
        // The list lies inside the scroll view with the labels below it, so the scroll view does
        // the scrolling.
        recycler.setNestedScrollingEnabled(false);
        // This decoration stays for the fragment's life; only the divider decoration is swapped
        // later by setDivider.
        recycler.addItemDecoration(photoCategoriesItemDecoration);
        recycler.setAdapter(controller.getAdapter());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Kept until the presenter consumes it when it takes the view in onResume.
        activityResult = new ActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CatalogSegmentController controller() {
        return controller;
    }

    @Override
    public Observable<Void> itemMissingClicks() {
        return RxView.clicks(missingLabel);
    }

    @Override
    public Observable<Void> errorRefreshes() {
        return error.refreshes();
    }

    @Override
    public Observable<ViewScrollChangeEvent> scrollEvent() {
        return RxView.scrollChangeEvents(noError);
    }

    @Override
    public int getAdapterItemCount() {
        // Counts every row the controller holds, the loyalty row included; the presenter loads or
        // publishes rows only when this is 0.
        return controller.getAdapter().getItemCount();
    }

    @Override
    public void bindCalories(String calories) {
        this.calories.setText(calories);
        // Only this method shows the calories line, and nothing in this class hides it again.
        this.calories.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the catalog on the category at itemDepth among the catalog's top-level nodes.
     */
    @Override
    public void navToCategories(String categoryId, int itemDepth) {
        CatalogActivity.start(getContext(), itemDepth);
    }

    @Override
    public void navToMain() {
        MainActivity.start(getContext());
    }

    /**
     * The chosen modifiers come back through onActivityResult.
     */
    @Override
    public void navToModifierSelections(String shopName, List<Integer> path) {
        ModifiersActivity.startForResult(this, shopName, path);
    }

    @Override
    public void toggleLoading(boolean isLoading) {
        // The progress bar is removed from layout, not just hidden, when loading ends.
        progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleNoConnectionError(boolean show) {
        // The error view and the content scroll view are never shown together: one is always
        // hidden when the other shows.
        if (show) {
            error.show();
            noError.setVisibility(View.GONE);
        } else {
            error.hide();
            noError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ActivityResult consumeActivityResult() {
        // Returns null when nothing is pending; clearing the field means a result is handled once
        // even if the view is taken again.
        final ActivityResult result = activityResult;
        activityResult = null;
        return result;
    }

    @Override
    public List<Integer> path() {
        // The fragment must be made through newInstance, since getArguments() is null otherwise.
        return getArguments().getIntegerArrayList(EXTRA_PATH);
    }

    /**
     * Bottom padding leaves room for the cart button once the cart has items.
     */
    @Override
    public void toggleContentPadding(boolean withFab) {
        // Only the bottom padding changes; left, top and right are read back and kept.
        contentWrapper.setPadding(contentWrapper.getPaddingLeft(), contentWrapper.getPaddingTop(),
                contentWrapper.getPaddingRight(), withFab ? contentPaddingWithFab : contentPaddingNormal);
    }

    @Override
    public void setDividerThumb() {
        // Used when the rows contain pictures, the plain divider otherwise.
        setDivider(R.drawable.modifier_divider_thumb);
    }

    @Override
    public void setDividerNormal() {
        setDivider(R.drawable.modifier_divider);
    }

    private void setDivider(int drawableRes) {
        // On the first call no divider is set yet, so there is nothing to remove.
        if (dividerDecoration != null) {
            recycler.removeItemDecoration(dividerDecoration);
        }
        // A new decoration is made on every call, even when the drawable is the same as before.
        dividerDecoration = new ItemsDividerItemDecoration(getContext(), drawableRes);
        recycler.addItemDecoration(dividerDecoration);
    }

    @Override
    public void showItemAddedToCart(String name) {
        CatalogViewUtils.showItemAddedSnack(root, name);
    }

    @Override
    public void showLabels() {
        // The label text is built with this fragment's context before the label is shown.
        missingLabel.setText(CatalogViewUtils.missingItemsLabel(getContext()));
        missingLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCoBranding(boolean show) {
        coBranding.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getAppContext() {
        // The application context is returned so that whoever holds it does not keep this
        // fragment's context.
        return getContext().getApplicationContext();
    }

    @Override
    public void showMenuFeedBackOptions(Shop shop, ServiceType serviceType) {
        // The service type goes to the feedback screen by its remote name.
        MenuFeedbackActivity.start(getActivity(), shop, serviceType.remoteName());
    }

    /**
     * A chosen shop opens for the tap's only service type, or asks which one when the tap has
     * several; the dialog lists them in the tap's order so the index maps back.
     */
    @Override
    public void showParticipatingShops(Tap tapInfo, LoyaltyHelper loyaltyHelper) {
        loyaltyHelper.showParticipatingShops(tapInfo, getActivity(), (shop, tap) -> {
            // The service types come from the tap handed to the callback, not from tapInfo.
            final List<ServiceType> serviceTypes = tap.serviceTypes();
            // With exactly one type, say only pickup, no dialog appears and the shop details open
            // at once.
            if (serviceTypes.size() == 1) {
                ShopDetailsPreloadActivity.start(getContext(), shop.id(), serviceTypes.get(0), tap);
                return;
            }

            // With types [DELIVERY, PICKUP], names holds their two labels in that order, so
            // tapping the second entry gives which = 1 and opens PICKUP.
            final List<String> names = RxUtils.mapIterable(serviceTypes, serviceTypeNamesMapping::get);
            // Dismissing the dialog without a choice opens nothing.
            new AlertDialog.Builder(getContext())
                    .setItems(names.toArray(new String[names.size()]), (dialog, which) ->
                            ShopDetailsPreloadActivity.start(getContext(), shop.id(), serviceTypes.get(which), tap))
                    .show();
        });
    }
}
