/*
 * Presenter for the catalog screen, built on the order session: when a view is attached it records
 * the interaction name, themes the view by service type, fills the category pager once, and ties
 * the floating button's visibility to whether the order holds items. Tapping that button logs the
 * click and opens checkout with the session, and a session failure sends the view back to main.
 */
package com.landano.ui.catalog;

import com.landano.components.order.OrderSession;
import com.landano.data.analytics.TrackingHelper;
import com.landano.ui.base.SessionPresenter;

import javax.inject.Inject;

import rx.Observable;

public class CatalogPresenter extends SessionPresenter<CatalogView> {

    public static final String TAG = "CatalogPresenter";
    private final TrackingHelper trackingHelper;

    @Inject
    public CatalogPresenter(OrderSession orderSession, TrackingHelper trackingHelper) {
        super(orderSession);
        this.trackingHelper = trackingHelper;
    }

    @Override
    public String tag() {
        return TAG;
    }

    @Override
    protected void onTakeView(CatalogView view) {
        trackingHelper.setInteractionName(CatalogPresenter.class.getSimpleName());
        view.applyTheme(orderSession.serviceType());
        initAdapter();
        bindFab();
    }

    @Override
    protected void handleSessionFailure() {
        view().navToMain();
    }

    private void bindFab() {
        Observable<Boolean> itemsCountEmitter = orderSession
                .itemsCountChanges()
                .map(count -> count > 0);
        // The method reference below keeps calling the view captured here at bind time.
        CatalogView view = view();
        addSubscription(itemsCountEmitter.subscribe(view::toggleFab));
        addSubscription(view().fabClicks().subscribe(v -> {
            trackingHelper.navToCheckoutClick();
            view().navToCheckout(orderSession);
        }));
    }

    private void initAdapter() {
        CategoriesPagerAdapter adapter = view().adapter();
        // An adapter that already has pages, for example when a view is taken again, is left as it
        // is, and so is the tab selection.
        if (adapter.getCount() > 0)
            return;
        adapter.init(orderSession.catalog()
                .nodes());
        // Tab selection must follow init, since the pager has no pages before it.
        view().selectTabAtIndex(view().categoryIndex());
    }

}
