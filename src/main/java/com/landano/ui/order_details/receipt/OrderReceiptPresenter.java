/*
 * Feeds a receipt view from a BehaviorSubject of OrderDetails. The subject is filled either by the
 * first order-status event on the bus or by an API fetch that the view's retry clicks trigger. On
 * taking a view that is not yet populated, it subscribes to the bus, the retry clicks and the
 * subject. Because the subject replays its latest value, a view taken after the previous one was
 * destroyed is rendered from the stored details without a new request.
 */
package com.landano.ui.order_details.receipt;

import com.landano.data.RxBus;
import com.landano.data.api.ApiHelper;
import com.landano.data.events.OrderStatusEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import rx.subjects.BehaviorSubject;

import landano.api.Handler;
import landano.api.model.OrderDetails;
import landano.mvp.Presenter;

public class OrderReceiptPresenter extends Presenter<OrderReceiptView> {

    private final ApiHelper apiHelper;
    private final SchedulerProvider scheduler;
    private final RxBus bus;
    /**
     * Holds the latest details across views; a null value is treated as a failed order.
     */
    private BehaviorSubject<OrderDetails> orderDetailsSubject = BehaviorSubject.create();

    @Inject
    public OrderReceiptPresenter(ApiHelper apiHelper, SchedulerProvider scheduler, RxBus bus) {
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
        this.bus = bus;
    }

    @Override
    protected void onTakeView(final OrderReceiptView orderReceiptView) {
        // A populated view already shows the details, so no subscriptions are added for it.
        if (orderReceiptView.isPopulated()) {
            return;
        }

        addSubscription(bus.forEvent(OrderStatusEvent.class, OrderStatusEvent.TYPE).subscribe(this::handleStatus));
        addSubscription(orderReceiptView.reloadClicks().subscribe(v -> fetchOrderDetails()));
        addSubscription(orderDetailsSubject.subscribe(orderDetails -> {
            if (orderDetails == null) {
                orderReceiptView.showOrderFailed();
                return;
            }
            view().showOrderDetails(orderDetails);
        }));
    }

    private void handleStatus(OrderStatusEvent event) {
        // Only the first event fills the subject, so later status events do not replace details
        // that are already stored, including details from a fetch.
        if (!orderDetailsSubject.hasValue()) {
            orderDetailsSubject.onNext(event.orderDetails());
        }
    }

    private void fetchOrderDetails() {
        // Errors and unsuccessful responses both go to showLoadingError, which offers retry again;
        // only successful responses update the subject.
        addSubscription(apiHelper.orderDetails(view().orderId())
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(view()::toggleLoading))
                .subscribe(response -> {
                    if (!response.isSuccessful()) {
                        view().showLoadingError();
                        return;
                    }
                    orderDetailsSubject.onNext(response.item(Handler.ORDER_DETAILS));

                }, throwable -> view().showLoadingError()));
    }

    @Override
    public String tag() {
        return TAG;
    }

    public static final String TAG = OrderReceiptPresenter.class.getSimpleName();
}
