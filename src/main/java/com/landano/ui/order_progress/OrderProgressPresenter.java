/*
 * Drives the order progress screen by polling the order progress endpoint until the order finishes
 * or fails. Each successful, unfinished response updates the view and schedules the next request
 * after requestIntervalMs. A finished response records completion, resets the order session and
 * shows success, while server errors or exceptions show an error. The finished and hasError flags
 * outlive the view being dropped and taken again, so a view taken after the outcome does not
 * restart polling, and the flags also decide what a back press does.
 */
package com.landano.ui.order_progress;

import android.support.annotation.Nullable;

import com.f2prateek.rx.preferences2.Preference;
import com.landano.components.order.OrderSession;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;
import com.landano.ui.base.SessionPresenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.model.OrderProgress;

import timber.log.Timber;

public class OrderProgressPresenter extends SessionPresenter<OrderProgressView> {
    public static final String TAG = "OrderProgressPresenter";
    private static final int NUMBER_OF_RETRIES = 10;

    private final ApiHelper apiHelper;
    private final SchedulerProvider scheduler;
    private final TrackingHelper trackingHelper;
    /**
     * Holds only the polling chain, so it can be stopped on success, error or detach without
     * touching subscriptions added through addSubscription.
     */
    private final CompositeSubscription updateSubs = new CompositeSubscription();
    private final Timber.Tree timber;
    private final int requestIntervalMs;
    private final Preference<Boolean> firstOrderPlacedPreference;
    /**
     * Only ever set to true, so this presenter polls at most until its first outcome.
     */
    private boolean finished = false;
    private boolean hasError = false;

    @Inject public OrderProgressPresenter(
        ApiHelper apiHelper,
        OrderSession orderSession,
        TrackingHelper trackingHelper,
        SchedulerProvider scheduler,
        @Named("order_progress_request_interval") int requestIntervalMs,
        Timber.Tree timber,
        @Named("first_order_placed") Preference<Boolean> firstOrderPlacedPreference) {
        super(orderSession);
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
        this.trackingHelper = trackingHelper;
        this.requestIntervalMs = requestIntervalMs;
        this.timber = timber;
        this.firstOrderPlacedPreference = firstOrderPlacedPreference;
    }

    @Override public String tag() {
        return TAG;
    }

    @Override protected void onTakeView(OrderProgressView view) {
        trackingHelper.screenOrderProgress(view.orderProgressId(), orderSession);
        addSubscription(view.backPresses().subscribe(this::handleBackPress));
        // The first request goes out without delay and is skipped once an outcome exists.
        if (!finished) requestProgress(false);
    }

    @Override protected void onDropView() {
        // clear() unsubscribes the pending poll but leaves the composite usable when the view is
        // taken again.
        updateSubs.clear();
        super.onDropView();
    }

    @Override protected void handleSessionFailure() {
        view().navToMain();
    }

    private void handleBackPress(Void ignored) {
        // Only a failed order closes the screen on back; while polling, or after a success, the
        // session is reset and the user goes to main.
        if (finished && hasError) {
            view().performFinish();
        } else {
            orderSession.reset();
            view().navToMain();
        }
    }

    private void requestProgress(boolean delayed) {
        Observable<LandanoResponse> progressRequest = apiHelper.orderProgress(view().orderProgressId());
        // Only follow-up polls are delayed. In the retry chain below, the range has
        // NUMBER_OF_RETRIES + 1 items, so errors 1 to 10 wait 1 to 10 seconds before
        // resubscribing, and the 11th error pairs with 11, exceeds 10 and is re-emitted, which
        // ends in handleException.
        if (delayed) progressRequest = progressRequest.delay(requestIntervalMs, TimeUnit.MILLISECONDS);

        // Retry with a growing delay of 1, 2, ... seconds, up to NUMBER_OF_RETRIES times
        updateSubs.add(progressRequest
            .retryWhen(observable -> observable
                .zipWith(Observable.range(1, NUMBER_OF_RETRIES + 1), (throwable, integer) -> integer > NUMBER_OF_RETRIES
                    ? Observable.<Long>error(throwable)
                    : Observable.timer(integer, TimeUnit.SECONDS))
                .flatMap(retry -> retry))
            .compose(scheduler.apply())
            .subscribe(this::handleResponse, this::handleException));
    }

    private void handleResponse(LandanoResponse response) {
        if (!response.isSuccessful()) {
            // An unsuccessful response carries no order id of its own, so it is reported under the
            // progress id.
            handleError(view().orderProgressId(), null);
            return;
        }
        OrderProgress orderProgress = (OrderProgress) response.item(Handler.ORDER_PROGRESS);
        if (orderProgress == null) {
            handleException(new NullPointerException(
                "Handler returned a result not containing order progress for order id "
                + view().orderProgressId()));
            return;
        }
        // An error inside the progress payload ends polling even though the response itself
        // succeeded.
        if (orderProgress.error() != null) {
            handleError(orderProgress.internalOrderId(), orderProgress.error());
            return;
        }
        // The progress is shown before the finished check, so the final update also reaches the
        // bar.
        view().updateProgress(orderProgress);
        if (orderProgress.isFinished()) {
            handleSuccess(orderProgress);
        } else {
            requestProgress(true);
        }
    }

    private void handleSuccess(final OrderProgress orderProgress) {
        // The preference is read through the scheduler; if reading fails, success is still shown
        // but completion is not tracked.
        addSubscription(Observable.fromCallable(() -> this.firstOrderPlacedPreference.get())
            .compose(scheduler.apply())
            .subscribe(isFirst -> {
                trackingHelper.orderCompleted(view().getAppContext(), orderSession, orderProgress, view().orderSummary(), isFirst);
                showSuccess(orderProgress);
            }, e -> showSuccess(orderProgress))
        );
    }

    private void showSuccess(OrderProgress orderProgress) {
        updateSubs.clear();
        finished = true;
        orderSession.reset();
        view().showSuccess(orderProgress);
    }

    /**
     * orderId is nullable, and callers pass either the payload's internal id or the autoboxed
     * progress id.
     */
    private void handleError(@Nullable Long orderId, @Nullable String errorText) {
        trackingHelper.orderFailed(orderId, errorText, orderSession);
        updateSubs.clear();
        finished = true;
        hasError = true;
        view().showError(errorText);
    }

    private void handleException(Throwable t) {
        timber.e(t, "Order " + view().orderProgressId() + " failed due to an exception");
        // Tracked under the progress id with a fixed message, and the view falls back to its
        // default error text.
        trackingHelper.orderFailed(view().orderProgressId(), "Client exception occurred while trying to execute order progress", orderSession);
        finished = true;
        hasError = true;
        view().showError(null);
    }
}
