/*
 * Drives the pickup order status screen from order status events and user clicks. Each
 * `OrderStatusEvent` from the `RxBus` is split into shop, status and order-details subjects.
 * Several subscriptions each take their own distinct-until-changed view of these subjects and
 * update one part of the screen: header, progress stage, orders-ahead count, cancel button, shop
 * queue button, badge and ETA. The user's name comes from the database and is combined with the
 * status to fill the user and order line. Click streams post cancel events to the bus, open the
 * shop queue or tracking dialogs, and call the user-in-shop API for the cfa button.
 */
package com.landano.ui.order_details.status_pickup;

import android.text.TextUtils;

import com.pacoworks.rxtuples.RxTuples;
import com.landano.R;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.api.taps.Tap;
import com.landano.data.api.taps.TapsService;
import com.landano.data.db.DbHelper;
import com.landano.data.events.CancelOrderClickEvent;
import com.landano.data.events.OrderStatusEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import org.javatuples.Pair;
import org.threeten.bp.ZonedDateTime;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import landano.api.model.OrderDetails;
import landano.api.model.OrderStatus;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.UserInShopResponse;
import landano.api.model.UserInfo;
import landano.mvp.Presenter;

import timber.log.Timber;

public class OrderStatusPickupPresenter extends Presenter<OrderStatusPickupView> {

    /**
     * Stages below this value count as still waiting in the order queue (first stage), and this
     * value or above as being prepared (second stage). For example, stage 1 calls `showFirstStage`
     * and stage 2 calls `showSecondStage`.
     */
    private static final int ORDER_BEING_PREPARED_STAGE = 2;
    public static final String TAG = OrderStatusPickupPresenter.class.getSimpleName();
    private final ApiHelper apiHelper;
    private final TapsService tapsService;
    private final DbHelper dbHelper;
    private final SchedulerProvider scheduler;
    /**
     * The three `BehaviorSubject`s replay their latest value to later subscribers, so a
     * subscription made after an event still sees the current shop, status and name.
     */
    private final BehaviorSubject<Shop> shopSubject = BehaviorSubject.create();
    private final BehaviorSubject<OrderStatus> statusSubject = BehaviorSubject.create();
    private final BehaviorSubject<String> userNameSubject = BehaviorSubject.create();
    /**
     * A `PublishSubject` does not replay values, so order details reach only subscribers that
     * already exist when the event arrives.
     */
    private final PublishSubject<OrderDetails> orderDetailsSubject = PublishSubject.create();
    private final RxBus bus;
    private final Timber.Tree timber;
    private final TrackingHelper trackingHelper;
    /**
     * Kept apart from `addSubscription` so it can be ended on its own: after a successful
     * user-in-shop call, and in `onDropView`.
     */
    private Subscription chickFilaButtonSubscription;
    private Subscription crossFadeSubscription;

    @Inject
    public OrderStatusPickupPresenter(ApiHelper apiHelper, TapsService tapsService, DbHelper dbHelper,
        SchedulerProvider scheduler, RxBus bus, Timber.Tree timber,
        TrackingHelper trackingHelper) {
        this.apiHelper = apiHelper;
        this.tapsService = tapsService;
        this.dbHelper = dbHelper;
        this.scheduler = scheduler;
        this.bus = bus;
        this.timber = timber;
        this.trackingHelper = trackingHelper;
    }

    /**
     * `bindOrderCreationTime` subscribes to the non-replaying details subject before
     * `requestStatusUpdates` starts feeding events. If that order were swapped, details from early
     * events would be lost.
     */
    @Override
    protected void onTakeView(OrderStatusPickupView view) {
        trackingHelper.screenOrderSuccess(ServiceType.PICKUP);
        bindUsernameSubject();
        bindOrderData();
        bindShop();
        bindOrderStatus();
        bindOrderCreationTime();
        requestStatusUpdates();
        bindChickFilaButton();
        bindTaps();
        bindCancelButton();
        bindShopQueueButton();
        bindAcBadgeButton();

        toggleShopQueueButton();
        toggleBadge();
    }

    private void bindAcBadgeButton() {
        // Each badge click opens the real-time tracking dialog and records the click.
        addSubscription(view().badgeClicks().subscribe(aVoid -> {
            view().showRealTimeTrackingDialog();
            trackingHelper.pickupOrderStatusBadgeClick();
        }));
    }

    @Override
    public String tag() {
        return TAG;
    }

    /**
     * The view's click stream delivers a shop id, and each one triggers a user-in-shop request.
     */
    private void bindChickFilaButton() {
        chickFilaButtonSubscription = view().chickFilaButtonClicks()
            .subscribe(this::notifyUserInShop);
    }

    /**
     * The presenter does not cancel the order itself. It turns each click into a
     * `CancelOrderClickEvent` and posts it on the bus for another listener to handle.
     */
    private void bindCancelButton() {
        Observable<CancelOrderClickEvent> cancelSource = view().cancelButtonClicks()
            .map(CancelOrderClickEvent::newInstance);
        addSubscription(cancelSource.subscribe(bus::post));
    }

    private void bindShopQueueButton() {
        addSubscription(view().shopQueueButtonClicks().subscribe(this::handleShopQueueClick));
    }

    /**
     * The Boolean comes from the view's click stream. On true, it navigates using the order id of
     * the latest status, so a status must already have arrived. On false, it shows the
     * no-real-time-tracking message; either way the outcome is tracked.
     */
    private void handleShopQueueClick(Boolean blockEvent) {
        if (blockEvent) {
            view().navToShopQueue(statusSubject.getValue().orderId());
            trackingHelper.shopQueueClick(true);
        } else {
            trackingHelper.shopQueueClick(false);
            view().showNoRealTimeTracking();
        }
    }

    /**
     * Flattens the order's tap lists and keeps only group taps that are not expired at the moment
     * each is checked. `take(1)` shows just the first match; if none match, `displayTap` is never
     * called. Load errors are logged with the order id.
     */
    private void bindTaps() {
        Observable<Tap> currentTap = tapsService
            .tapsForOrder(view().orderId())
            .flatMap(Observable::from)
            .filter(tap -> Tap.TYPE_GROUP.equals(tap.type()))
            .filter(tap -> !tap.isExpired(ZonedDateTime.now()))
            .take(1)
            .compose(scheduler.apply());
        addSubscription(currentTap.subscribe(
            view()::displayTap,
            e -> timber.e(e, "Unable to load tap for order with id %d", view().orderId())));
    }

    @Override
    protected void onDropView() {
        // The cross-fade subscription is unsubscribed here and its field reset, so a repeated drop
        // is harmless.
        stopCrossFadeAnimation();
        if (chickFilaButtonSubscription != null) {
            chickFilaButtonSubscription.unsubscribe();
        }
    }

    /**
     * The request is wrapped with `view()::toggleCfaLoading` through `LoadingTransformer`. On
     * success the button's click subscription is ended, so further clicks send nothing. On failure
     * it stays active and the user can retry. Any non-empty server message is shown whether or not
     * the call succeeded. A thrown error shows the error state and a fixed message.
     */
    private void notifyUserInShop(long shopId) {
        Observable<UserInShopResponse> userInShop = apiHelper.userInShop(shopId)
            .compose(scheduler.apply());

        addSubscription(userInShop
            .compose(LoadingTransformer.apply(view()::toggleCfaLoading))
            .subscribe(response -> {
                if (response.success()) {
                    view().setCfaSuccess();
                    chickFilaButtonSubscription.unsubscribe();
                } else {
                    view().setCfaError();
                }
                if (!TextUtils.isEmpty(response.message())) {
                    view().showSnackBar(response.message());
                }
            }, e -> {
                view().setCfaError();
                view().showSnackBar(R.string.cfa_error_message_unexpected);
            }));
    }

    /**
     * The button's visibility simply follows `isCfaButton()` of each distinct status.
     */
    private void checkCfaState(OrderStatus orderStatus) {
        if (orderStatus.isCfaButton()) {
            view().toggleCfaButton(true);
        } else {
            view().toggleCfaButton(false);
        }
    }

    private void bindUsernameSubject() {
        // Maps each stored `UserInfo` to its full name and pushes it into `userNameSubject` for
        // `bindOrderData`.
        Observable<String> names = dbHelper.fetchUserInfo().map(UserInfo::fullName);
        addSubscription(names.subscribe(userNameSubject::onNext));
    }

    /**
     * `combineLatest` emits nothing until both a status and a name exist, then emits again
     * whenever either changes. The order id falls back to 0 when the status or its id is null. For
     * example, a status with id 42 and the name "Ann" gives `userAndOrderData("Ann", 42)`.
     */
    private void bindOrderData() {
        Observable<Pair<OrderStatus, String>> combo = Observable.combineLatest(
            statusSubject.distinctUntilChanged(),
            userNameSubject.asObservable(),
            RxTuples.toPair());

        addSubscription(combo.
            compose(scheduler.apply()).
            subscribe(o ->
                view().userAndOrderData(o.getValue1(),
                    (o.getValue0() != null && o.getValue0().orderId() != null) ? o.getValue0().orderId().longValue() : 0))
        );
    }

    private void requestStatusUpdates() {
        // Only bus events of class `OrderStatusEvent` with `OrderStatusEvent.TYPE` reach
        // `handleStatus`.
        addSubscription(
            bus.forEvent(OrderStatusEvent.class, OrderStatusEvent.TYPE)
                .subscribe(this::handleStatus));
    }

    /**
     * Fans one event out into the three subjects. Deduplication is left to each subscriber
     * downstream.
     */
    private void handleStatus(OrderStatusEvent event) {
        Shop shop = event.shop();
        shopSubject.onNext(shop);
        OrderStatus orderStatus = event.orderStatus();
        statusSubject.onNext(orderStatus);
        OrderDetails orderDetails = event.orderDetails();
        orderDetailsSubject.onNext(orderDetails);
    }

    private void stopCrossFadeAnimation() {
        if (crossFadeSubscription != null) {
            crossFadeSubscription.unsubscribe();
            crossFadeSubscription = null;
        }
    }

    private void bindOrderStatus() {
        Observable<OrderStatus> stream = statusSubject
            .distinctUntilChanged();
        // The steps run in this order for each distinct status. `showCancelButton` runs before
        // `updateProgress`, which then enables or disables the cancel button for the current
        // stage.
        addSubscription(stream.subscribe(orderStatus -> {
            view().toggleLoading(false);
            view().showCancelButton();
            updateOrdersAhead(orderStatus);
            updateProgress(orderStatus);
            checkCfaState(orderStatus);
            view().revealEta();
            view().setEta(orderStatus);
        }));
    }

    private void toggleShopQueueButton() {
        addSubscription(
            statusSubject.distinctUntilChanged().subscribe(orderStatus -> {
                // A shop with a prep queue position and an error gets the queue blocked. Otherwise
                // the button is shown only when `shopHasAcno` is true.
                if (shopHasAcno(orderStatus) && orderStatus.hasError()) {
                    view().blockShopQueue();
                } else {
                    view().toggleShopQueueButton(shopHasAcno(orderStatus));
                }
            }));
    }

    private void toggleBadge() {
        addSubscription(statusSubject.distinctUntilChanged().subscribe(s -> {
            // The badge is enabled only when the shop has a prep queue position and the status has
            // no error.
            boolean shouldEnable = shopHasAcno(s) && !s.hasError();
            view().toggleBadge(shouldEnable);
        }));
    }

    private void bindOrderCreationTime() {
        addSubscription(
            orderDetailsSubject
                .distinctUntilChanged()
                .subscribe(orderDetails -> view().setOrderCreationTime(orderDetails)));
    }

    /**
     * An unfinished order shows its stage. A finished one shows either its error or the ready
     * state, and in both cases the cancel button is disabled.
     */
    private void updateProgress(OrderStatus orderStatus) {
        if (orderIsInProgress(orderStatus)) {
            updateStatusAndProgress(orderStatus);
        } else {
            if (orderStatus.hasError()) {
                updateStatusError(orderStatus);
            } else {
                showOrderIsReady(orderStatus);
            }
            view().toggleCancelButton(false);
        }
    }

    /**
     * Checks run in priority order: cfa-ready first, then ready for shops with a prep queue
     * position, else "should be ready". The orders-ahead line is hidden in all three cases.
     */
    private void showOrderIsReady(OrderStatus orderStatus) {
        if (orderStatus.isCfaButton()) {
            view().cfaOrderIsReady();
        } else if (shopHasAcno(orderStatus)) {
            view().orderIsReady();
        } else {
            view().orderShouldBeReady();
        }
        view().hideOrdersAhead();
    }

    private void updateStatusError(OrderStatus orderStatus) {
        view().errorInOrder(orderStatus.error());
        if (shopHasAcno(orderStatus)) {
            view().blockShopQueue();
        }
    }

    /**
     * Maps the position in line as follows: null or negative hides the line, 0 shows next in line,
     * 1 shows one order ahead, and larger values show the count. For example, 3 calls
     * `setOrdersAhead(3)`.
     */
    private void updateOrdersAhead(OrderStatus orderStatus) {
        Integer positionInLine = orderStatus.positionInLine();
        if (positionInLine == null) {
            view().hideOrdersAhead();
            return;
        }
        if (positionInLine == 0) {
            view().nextInLineText();
        } else if (positionInLine == 1) {
            view().setOneOrderAhead();
        } else if (positionInLine > 0) {
            view().setOrdersAhead(positionInLine);
        } else {
            view().hideOrdersAhead();
        }
    }

    private void updateStatusAndProgress(OrderStatus orderStatus) {
        if (inOrderQueue(orderStatus)) {
            showFirstStage(orderStatus);
        } else {
            showSecondStage(orderStatus);
        }
    }

    /**
     * Cancel is enabled only in this first stage; `showSecondStage` disables it.
     */
    private void showFirstStage(OrderStatus orderStatus) {
        if (shopHasAcno(orderStatus)) {
            view().inShopQueueText();
        } else {
            view().orderReceivedText();
        }
        view().toggleCancelButton(true);
    }

    private void showSecondStage(OrderStatus orderStatus) {
        if (shopHasAcno(orderStatus)) {
            view().inPrepQueueText();
        } else {
            view().inPrepNoAcno();
        }
        view().toggleCancelButton(false);
    }

    private boolean orderIsInProgress(OrderStatus orderStatus) {
        return !orderStatus.isFinished();
    }

    private boolean inOrderQueue(OrderStatus orderStatus) {
        return orderStatus.stage() < ORDER_BEING_PREPARED_STAGE;
    }

    private void bindShop() {
        // With no image URL only the default thumbnail is set and the shop name is left untouched.
        // Otherwise both the name and the image are set.
        addSubscription(shopSubject.distinctUntilChanged().subscribe(shop -> {
            if (shop.imageUrl() == null) {
                view().thumbnailDefault();
            } else {
                view().shopName(shop.name());
                view().thumbnail(shop.imageUrl());
            }
        }));
    }

    /**
     * A shop counts as `shopHasAcno` when the status carries a prep queue position. This flag
     * drives the queue button, the badge and the stage and ready texts.
     */
    private boolean shopHasAcno(OrderStatus status) {
        return status.positionInPrepQueue() != null;
    }
}
