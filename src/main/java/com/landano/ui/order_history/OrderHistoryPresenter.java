package com.landano.ui.order_history;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.subjects.BehaviorSubject;

import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.model.Order;
import landano.mvp.Presenter;

/**
 * Loads the user's past orders once and opens the details of the order the user taps.
 */
public class OrderHistoryPresenter extends Presenter<OrderHistoryView> {

    public static final String TAG = OrderHistoryPresenter.class.getSimpleName();

    private final ApiHelper apiHelper;
    private final SchedulerProvider scheduler;
    private final TrackingHelper trackingHelper;

    /**
     * Keeps the last loaded list, so a re-attached view is filled without a new request.
     */
    private final BehaviorSubject<List<Order>> orders = BehaviorSubject.create();

    @Inject
    public OrderHistoryPresenter(ApiHelper apiHelper, SchedulerProvider scheduler,
                                 TrackingHelper trackingHelper) {
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
        this.trackingHelper = trackingHelper;
    }

    @Override
    protected void onTakeView(OrderHistoryView view) {
        trackingHelper.screenOrderHistory();
        if (!orders.hasValue()) {
            loadOrders();
        }
        addSubscription(orders.subscribe(view()::showOrders));
        addSubscription(view().orderClicks().subscribe(view()::navToOrderDetails));
        addSubscription(view().retryClicks().subscribe(v -> loadOrders()));
    }

    private void loadOrders() {
        addSubscription(apiHelper.orderHistory()
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(view()::toggleLoading))
                .subscribe(this::handleResponse, e -> view().showLoadError()));
    }

    private void handleResponse(LandanoResponse response) {
        // A failed response and one without the history both count as a load error.
        final List<Order> result = response.isSuccessful() ? response.item(Handler.ORDER_HISTORY) : null;
        if (result == null) {
            view().showLoadError();
        } else {
            orders.onNext(result);
        }
    }

    @Override
    public String tag() {
        return TAG;
    }
}
