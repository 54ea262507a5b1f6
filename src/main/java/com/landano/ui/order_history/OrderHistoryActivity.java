/*
 * Runs the order history screen through its presenter. injectDependencies and createPresenter take
 * the adapter and the presenter from the app component, and onCreate looks up the screen's views
 * and wires the toolbar and the list. The presenter pushes state in through showOrders,
 * toggleLoading and showLoadError. It reads user actions from orderClicks, which the adapter
 * emits, and from retryClicks, which the error snackbar feeds.
 */
package com.landano.ui.order_history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.order_details.OrderDetailsActivity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.Order;

/**
 * Lists the user's past orders. Tapping one opens its details.
 */
public class OrderHistoryActivity extends BaseActivity<OrderHistoryView, OrderHistoryPresenter>
        implements OrderHistoryView {

    @Inject
    OrderHistoryAdapter adapter;

    /**
     * A PublishSubject passes on only the taps made while something is subscribed, so a Retry
     * tapped before the presenter subscribes is dropped.
     */
    private final PublishSubject<Void> retryClicks = PublishSubject.create();

    private View coordinator;
    private View loading;
    private View empty;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderHistoryActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up only here, so showOrders, showLoadError and toggleLoading depend
        // on onCreate having run first.
        coordinator = findViewById(R.id.coordinator);
        loading = findViewById(R.id.loading);
        empty = findViewById(R.id.empty);
        initToolbar();
        initRecycler();
    }

    private void initToolbar() {
        // The title comes from the layout.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar returns the toolbar set on the line before, which is why it is not
        // null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initRecycler() {
        final RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter field comes from injection, so it has to be set before onCreate reaches this
        // line, or the list gets no adapter.
        recycler.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.order_history;
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected OrderHistoryPresenter createPresenter(AppComponent appComponent) {
        return appComponent.orderHistoryPresenter();
    }

    @Override
    public void showOrders(List<Order> orders) {
        adapter.setOrders(orders);
        // The empty view shows only for a zero-size list; with three orders it is GONE. A null
        // list fails in setOrders before this line.
        empty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadError() {
        // Stays up until Retry is tapped, which asks the presenter to load again.
        Snackbar.make(coordinator, R.string.error_message_unexpected, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry, v -> retryClicks.onNext(null))
                .show();
    }

    @Override
    public void toggleLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navToOrderDetails(Order order) {
        // The order's id, shop id and service type are all the details screen receives.
        OrderDetailsActivity.start(this, order.id(), order.shopId(), order.serviceType());
    }

    @Override
    public Observable<Order> orderClicks() {
        return adapter.orderClicks();
    }

    @Override
    public Observable<Void> retryClicks() {
        // asObservable hides the subject, so subscribers cannot push clicks of their own.
        return retryClicks.asObservable();
    }
}
