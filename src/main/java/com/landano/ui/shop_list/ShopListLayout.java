package com.landano.ui.shop_list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RecyclerViewScrollEvent;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.landano.R;
import com.landano.components.order.OrderSessionUtils;
import com.landano.data.api.live_orders.LiveOrder;
import com.landano.data.api.taps.Tap;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseLayout;
import com.landano.ui.order_details.OrderDetailsActivity;
import com.landano.ui.shop_detail.ShopDetailActivity;
import com.landano.ui.shop_detail.preload.ShopDetailsPreloadActivity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

import landano.api.model.DaughterShop;
import landano.api.model.Discount;
import landano.api.model.ServiceType;
import landano.api.model.Shop;

/**
 * One page of the main pager: the live orders and the shops of a single service type, with pull
 * to refresh. Built in code by ShopsPagerAdapter, so it has no XML constructor.
 */
@SuppressLint("ViewConstructor")
public class ShopListLayout extends BaseLayout<ShopListView, ShopListPresenter> implements ShopListView {

    /**
     * Shop dividers start past the round thumbnail: its 40dp plus 16dp on each side.
     */
    private static final int SHOP_DIVIDER_INSET_DP = 72;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindDimen(R.dimen.catalog_content_padding_normal)
    int paddingNormal;
    @BindDimen(R.dimen.catalog_content_padding_with_fab)
    int paddingWithFab;

    @Inject
    ShopListAdapter shopListAdapter;

    private final ServiceType serviceType;

    public ShopListLayout(Context context, ServiceType serviceType) {
        // The base constructor injects, inflates and binds, so the views and the adapter exist
        // from here on.
        super(context);
        this.serviceType = serviceType;

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(shopListAdapter);
        final int dividerInset = Math.round(SHOP_DIVIDER_INSET_DP * getResources().getDisplayMetrics().density);
        recycler.addItemDecoration(new ShopsDividerItemDecoration(context, shopListAdapter, dividerInset));
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected ShopListPresenter createPresenter(AppComponent appComponent) {
        return appComponent.shopsListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_list;
    }

    /**
     * Scrolls of this page's list; MainActivity uses them to drop the search focus.
     */
    public Observable<RecyclerViewScrollEvent> scrollEvents() {
        return RxRecyclerView.scrollEvents(recycler);
    }

    @Override
    public void resetAdapter() {
        shopListAdapter.reset();
    }

    @Override
    public Observable<Void> refreshes() {
        return RxSwipeRefreshLayout.refreshes(refresh);
    }

    @Override
    public ShopListAdapter getAdapter() {
        return shopListAdapter;
    }

    @Override
    public ServiceType serviceType() {
        return serviceType;
    }

    @Override
    public void publishShops(List<Shop> lastPublishedShops, List<Shop> shops, Map<Long, Discount> discountsMap,
                             ServiceType serviceType, List<Tap> taps) {
        shopListAdapter.publishShops(lastPublishedShops, shops, discountsMap, serviceType, taps);
    }

    /**
     * A list with rows keeps room at the bottom so its last row can scroll clear of the cart
     * button.
     */
    @Override
    public void toggleRecyclerPadding(boolean isEmpty) {
        recycler.setPadding(recycler.getPaddingLeft(), recycler.getPaddingTop(),
                recycler.getPaddingRight(), isEmpty ? paddingNormal : paddingWithFab);
    }

    @Override
    public void toggleLoading(boolean toggle) {
        // Posted, so a refresh started before the first layout still shows.
        refresh.post(() -> refresh.setRefreshing(toggle));
    }

    @Override
    public void showClearCartConfirmation(Action0 actionOnConfirm) {
        OrderSessionUtils.showClearCartConfirmation(getContext(), actionOnConfirm, null);
    }

    @Override
    public void navToShopDetail(Shop shop, ServiceType serviceType, Tap tap) {
        ShopDetailActivity.start(getContext(), shop, serviceType, tap);
    }

    @Override
    public void navToShopPreload(long id) {
        ShopDetailsPreloadActivity.start(getContext(), id, serviceType, null);
    }

    @Override
    public void navToOrderDetails(LiveOrder liveOrder) {
        OrderDetailsActivity.start(getContext(), liveOrder.internalOrderId(), liveOrder.shopId(),
                ServiceType.fromString(liveOrder.serviceType()));
    }

    /**
     * The dialog lists the daughter shops in their own order, so the chosen index maps straight
     * back to one of them.
     */
    @Override
    public void showDaughterShopSelection(Shop item, Action1<DaughterShop> action) {
        final List<DaughterShop> daughterShops = item.daughterShops();
        final String[] names = new String[daughterShops.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = daughterShops.get(i).name();
        }

        new AlertDialog.Builder(getContext())
                .setTitle(item.name())
                .setItems(names, (dialog, which) -> action.call(daughterShops.get(which)))
                .show();
    }
}
