/*
 * Polls the shop's order queue every five seconds while a ShopQueueView is attached and turns each
 * response into view updates. onTakeView starts the poll; onDropView stops it, and so do an error,
 * a null or empty order list, or a response without the user's order, each of which also shows the
 * unavailable state. calculateOrdersData counts the unfinished orders and those ahead of the
 * user's, and myOrderIsReady decides whether the ready view shows.
 */
package com.landano.ui.shop_queue;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.shop_queue_orders.ShopQueueOrder;
import com.landano.data.api.shop_queue_orders.ShopQueueResponse;
import com.landano.data.api.shop_queue_orders.ShopQueueService;
import com.landano.di.SchedulerProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;

import landano.mvp.Presenter;

import timber.log.Timber;

public class ShopQueuePresenter extends Presenter<ShopQueueView> {

    /**
     * The wait runs from the end of one request to the start of the next, so it is not a fixed
     * rate.
     */
    private static final int STATUS_REQUEST_INTERVAL_SECONDS = 5;
    public static final String TAG = ShopQueuePresenter.class.getSimpleName();
    private final SchedulerProvider scheduler;
    private final TrackingHelper trackingHelper;
    private final Timber.Tree timber;
    private final ShopQueueService shopQueueService;
    /**
     * Null whenever no poll is running.
     */
    private Subscription updatesSubscription;

    @Inject
    public ShopQueuePresenter(SchedulerProvider scheduler,
                              TrackingHelper trackingHelper,
                              Timber.Tree timber,
                              ShopQueueService shopQueueService) {
        this.scheduler = scheduler;
        this.trackingHelper = trackingHelper;
        this.timber = timber;
        this.shopQueueService = shopQueueService;
    }

    @Override
    protected void onTakeView(ShopQueueView shopQueueView) {
        super.onTakeView(shopQueueView);
        requestUpdates();
        trackingHelper.shopQueueScreen();
    }

    private void requestUpdates() {
        // repeatWhen subscribes to the service call again five seconds after each completion, so
        // every round makes a fresh request; an error ends the whole chain and reaches the error
        // handler instead.
        updatesSubscription = shopQueueService.shopQueueOrders(view().shopId())
                .repeatWhen(observable -> observable.delay(STATUS_REQUEST_INTERVAL_SECONDS, TimeUnit.SECONDS))
                .compose(scheduler.apply())
                .subscribe(this::extractData,
                        throwable -> {
                            view().showTvCurrentlyUnavailable();
                            timber.d(throwable, "could not get shop queue orders in ShopQueuePresenter");
                            stopUpdates();
                        });
    }

    @Override
    protected void onDropView() {
        stopUpdates();
    }

    private void stopUpdates() {
        // The null check lets stopUpdates run more than once, for example after an error and then
        // again from onDropView.
        if (updatesSubscription != null) {
            updatesSubscription.unsubscribe();
            updatesSubscription = null;
        }
    }

    private void extractData(final ShopQueueResponse shopQueueResponse) {
        if (shopQueueResponse.getShopQueueOrders() != null && shopQueueResponse.getShopQueueOrders().size() > 0) {

            final boolean myOrderFound = calculateOrdersData(shopQueueResponse);

            // The order list is shown only if the user's order is in it; otherwise
            // calculateOrdersData has already switched to the unavailable state.
            if (myOrderFound) {
                view().displayOrders(shopQueueResponse.getShopQueueOrders());
            }

            if (myOrderIsReady(shopQueueResponse)) {
                view().toggleOrderReadyView(true);
            } else {
                view().toggleOrderReadyView(false);
            }
        } else { //shop queue orders are null or empty
            stopUpdates();
            view().showTvCurrentlyUnavailable();
        }
    }

    /**
     * Returns true if any order with the view's order id has the exact status "ready"; the match
     * is case-sensitive.
     */
    private boolean myOrderIsReady(ShopQueueResponse shopQueueResponse) {
        boolean myOrderReady = false;
        for (final ShopQueueOrder shopQueueOrder : shopQueueResponse.getShopQueueOrders()) {
            if (shopQueueOrder.status().equals("ready") && shopQueueOrder.id() == view().orderId()) {
                myOrderReady = true;
            }
        }
        return myOrderReady;
    }

    /**
     * Counts non-ready orders and those before the user's. For statuses waiting A, ready B,
     * waiting mine, waiting C, the total is 3 and one order is ahead of mine.
     */
    private boolean calculateOrdersData(final ShopQueueResponse shopQueueResponse) {
        boolean foundOrderId = false;
        boolean afterMyOrderIndex = false;
        int ordersAheadOfMine = 0;
        int totalOrdersInQueue = 0;
        for (final ShopQueueOrder shopQueueOrder : shopQueueResponse.getShopQueueOrders()) {
            if (!shopQueueOrder.status().equals("ready")) {
                totalOrdersInQueue++;
                if (shopQueueOrder.id() != view().orderId()) {
                    if (!afterMyOrderIndex) {
                        ordersAheadOfMine++;
                    }
                } else {
                    afterMyOrderIndex = true;
                }
            }
            if (shopQueueOrder.id() == view().orderId()) {
                foundOrderId = true;
            }
        }

        if (!foundOrderId) {
            view().showTvCurrentlyUnavailable();
            stopUpdates();
        }

        // If the user's order is missing or already ready, every non-ready order counts as ahead
        // and the two counts match, so the ahead count is reset to 0.
        if (ordersAheadOfMine == totalOrdersInQueue) {
            ordersAheadOfMine = 0;
        }

        // Runs even when the user's order was not found, so the view gets the counts as well as
        // the unavailable state.
        view().displayUserData(shopQueueResponse.getShopInfo(), ordersAheadOfMine, totalOrdersInQueue);
        return foundOrderId;
    }

    @Override
    public String tag() {
        return TAG;
    }
}
