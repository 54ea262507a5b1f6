/*
 * Renders one order's receipt. The presenter passes an OrderDetails to showOrderDetails, which
 * inflates one row per unit of each cart item, with nested rows per unit of each modifier, then
 * one row per subtotal, and finally fills in the total and reveals the receipt container. The
 * order id is stored in the fragment arguments by newInstance. isPopulated records that the
 * current view already holds rows, and onDestroyView clears it, so the presenter can tell whether
 * to render again. A failed load shows an indefinite Snackbar whose retry action emits on
 * reloadClicks, and the presenter answers by refetching.
 */
package com.landano.ui.order_details.receipt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.data.PriceFormatter;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseFragment;

import java.math.BigDecimal;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.OrderDetails;
import landano.api.model.SubTotal;
import landano.api.model.catalog.CartItem;
import landano.api.model.catalog.Modifier;

public class OrderReceiptFragment extends BaseFragment<OrderReceiptView, OrderReceiptPresenter>
        implements OrderReceiptView {

    /**
     * Bundle key shared by newInstance and orderId(); if it is missing, getLong returns 0.
     */
    private static final String EXTRA_ORDER_ID = "OrderReceiptFragment.orderId";

    // region XML_BINDINGS

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.receipt_container)
    ViewGroup receiptContainer;
    @BindView(R.id.items)
    ViewGroup itemsContainer;
    @BindView(R.id.subtotals)
    ViewGroup subtotalsContainer;
    @BindView(R.id.total_title)
    TextView totalTitle;
    @BindView(R.id.total_value)
    TextView totalValue;
    @BindView(R.id.loading)
    ProgressBar loading;

    // endregion

    PriceFormatter priceFormatter;
    /**
     * True once showOrderDetails has added rows to the current view; the presenter reads it
     * through isPopulated() and skips rendering when it is set.
     */
    boolean isPopulated;

    /**
     * Emits once for each tap on the Snackbar retry action and is exposed to the presenter only as
     * an Observable through reloadClicks().
     */
    private final PublishSubject<Void> reloadClicks = PublishSubject.create();

    public static OrderReceiptFragment newInstance(long orderId) {
        Bundle args = new Bundle();
        OrderReceiptFragment fragment = new OrderReceiptFragment();
        args.putLong(EXTRA_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OrderReceiptPresenter createPresenter(AppComponent appComponent) {
        return appComponent.orderReceiptPresenter();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        priceFormatter = appComponent.priceFormatter();
    }

    @Override
    public long orderId() {
        // Reads the id stored by newInstance; a fragment created without these arguments gets 0
        // here.
        return getArguments().getLong(EXTRA_ORDER_ID);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.receipt;
    }

    @Override
    public void toggleLoading(boolean visible) {
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isPopulated() {
        return isPopulated;
    }

    @Override
    public void onDestroyView() {
        // The next view starts with empty containers, so it has to be populated again.
        isPopulated = false;
        super.onDestroyView();
    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {
        List<CartItem> cartItems = orderDetails.cart();

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        attachItems(layoutInflater, cartItems);

        attachSubtotals(layoutInflater, orderDetails);

        attachTotal(orderDetails);

        // Set only after the items, subtotals and total have all been added.
        isPopulated = true;
    }

    @Override
    public void showLoadingError() {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed or retried, and the action
        // emits null because the subject carries Void.
        Snackbar.make(coordinatorLayout, R.string.order_details_loading_error, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry, v -> reloadClicks.onNext(null))
                .show();
    }

    @Override
    public void showOrderFailed() {

    }

    @Override
    public Observable<Void> reloadClicks() {
        return reloadClicks.asObservable();
    }

    private void attachTotal(OrderDetails orderDetails) {
        SubTotal orderTotal = orderDetails.orderTotal();
        totalTitle.setText(orderTotal.title());
        totalValue.setText(orderTotal.value());
        // The receipt container is made visible only here, after the item and subtotal rows are in
        // place.
        receiptContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one row per unit, so a cart item with quantity 3 becomes three identical rows, each
     * with its own modifier rows, and a quantity of 0 adds none. Observable.range with no
     * scheduler emits synchronously, so every row is added before this method returns.
     */
    private void attachItems(final LayoutInflater layoutInflater, List<CartItem> items) {
        for (CartItem cartItem : items) {
            Observable.range(0, cartItem.quantity())
                    .subscribe(i -> {
                        View itemView = itemView(layoutInflater);
                        bindItem(cartItem.item(), cartItem.price(), cartItem.currency(), itemView);
                        attachItemModifiers(layoutInflater, cartItem, itemView);
                        itemsContainer.addView(itemView);
                    });
        }
    }

    /**
     * Subtotals use the String overload of bindItem, so their value is shown as given, with no
     * formatting and no positivity check.
     */
    private void attachSubtotals(final LayoutInflater layoutInflater, OrderDetails orderDetails) {
        for (SubTotal subTotal : orderDetails.subTotals()) {
            View itemView = itemView(layoutInflater);
            bindItem(subTotal.title(), subTotal.value(), itemView);
            subtotalsContainer.addView(itemView);
        }
    }

    /**
     * Modifier rows go inside the item row's own modifiers container and are repeated per modifier
     * unit, using the cart item's currency. For example, a modifier with quantity 2 under an item
     * with quantity 3 yields six modifier rows in all.
     */
    private void attachItemModifiers(LayoutInflater layoutInflater, CartItem cartItem, View itemView) {
        ViewGroup modifiersContainer = ButterKnife.findById(itemView, R.id.modifiers);
        for (Modifier modifier : cartItem.modifiers()) {
            Observable.range(0, modifier.quantity())
                    .subscribe(i -> {
                        View modifierView = layoutInflater.inflate(R.layout.receipt_modifier,
                                modifiersContainer, false);
                        bindItem(modifier.title(), modifier.price(), cartItem.currency(), modifierView);
                        modifiersContainer.addView(modifierView);
                    });
        }
    }

    private View itemView(LayoutInflater layoutInflater) {
        // itemsContainer is passed only for layout params and the view is not attached; the caller
        // adds it, and subtotal rows are added to subtotalsContainer instead.
        return layoutInflater.inflate(R.layout.receipt_item, itemsContainer, false);
    }

    /**
     * A null, zero or negative price becomes null, so the row shows a title only. For example,
     * 2.50 is formatted with the currency, while 0.00 compares equal to ZERO and is dropped.
     */
    private void bindItem(String title, @Nullable BigDecimal price, String currency, View itemView) {
        // Only positive prices are shown
        @Nullable String formattedPrice =
                price != null && BigDecimal.ZERO.compareTo(price) < 0 ? priceFormatter.format(price, currency) : null;
        bindItem(title, formattedPrice, itemView);
    }

    private void bindItem(String title, @Nullable String price, View itemView) {
        ((TextView) ButterKnife.findById(itemView, R.id.title)).setText(title);
        // With no price, the price view keeps whatever text the inflated layout gave it.
        if (price != null) {
            ((TextView) ButterKnife.findById(itemView, R.id.price)).setText(price);
        }
    }
}
