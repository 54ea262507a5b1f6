/*
 * Runs the order-details screen. While a view is attached, it polls the order status every five
 * seconds alongside an order-details request. From each successful pair it caches the shop, the
 * status and the support phone, then pushes them to the view and posts them on the bus as an
 * OrderStatusEvent. Click streams from the view are subscribed in onTakeView and routed to
 * handlers; some of these need the cached shop and fetch it by id when it is not yet known. A
 * cancellation comes either from a bus event or from the view's reason dialog and ends in an API
 * call whose outcome is shown to the user. Polling stops once a terminal status is seen or the
 * view is dropped.
 */
package com.landano.ui.order_details;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pacoworks.rxtuples.RxTuples;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.data.events.CancelOrderClickEvent;
import com.landano.data.events.OrderStatusEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;
import com.landano.ui.support.SupportHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.javatuples.Pair;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.model.CancelOrderResponse;
import landano.api.model.OrderDetails;
import landano.api.model.OrderStatus;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.mvp.Presenter;

import timber.log.Timber;

public class OrderDetailsPresenter extends Presenter<OrderDetailsView> {
    public static final String TAG = "OrderDetailsPresenter";

    private final ApiHelper apiHelper;
    private final DbHelper db;
    private final RxBus bus;
    private final SchedulerProvider scheduler;
    private final Timber.Tree timber;
    private final TrackingHelper trackingHelper;
    private final SupportHelper supportHelper;

    /**
     * After each status request completes, the next one waits this long; a failed request also
     * waits this long before it is retried.
     */
    private static final int STATUS_REQUEST_INTERVAL_SECONDS = 5;
    /**
     * Retries after the first attempt, so order details are requested at most four times before
     * the error reaches the subscriber.
     */
    private static final long NUM_OF_ORDER_DETAILS_RETRIES = 3L;

    /**
     * Held apart from the addSubscription set so that stopUpdates can end polling alone, either
     * when a terminal status arrives or when the view is dropped.
     */
    private Subscription updatesSubscription;
    /**
     * Last status received. It is kept across view attachments, so requestUpdates will not restart
     * polling for an order that has already reached a terminal status.
     */
    private OrderStatus currStatus;
    /**
     * Null until the first successful response with a non-empty shop list. Handlers either check
     * it and fetch the shop by id, or read it directly.
     */
    private Shop shop;
    /**
     * Copied from the order details on each successful response; contactVenue dials it for GH
     * shops that are not MRD.
     */
    private String ghSupportPhone = null;

    @Override
    public String tag() {
        return TAG;
    }

    @Inject
    public OrderDetailsPresenter(
            ApiHelper apiHelper,
            DbHelper db,
            RxBus bus,
            SchedulerProvider scheduler,
            TrackingHelper trackingHelper,
            Timber.Tree timber,
            SupportHelper supportHelper) {
        this.apiHelper = apiHelper;
        this.db = db;
        this.bus = bus;
        this.scheduler = scheduler;
        this.trackingHelper = trackingHelper;
        this.timber = timber;
        this.supportHelper = supportHelper;
    }

    @Override
    protected void onTakeView(OrderDetailsView view) {
        // Polling is requested first; it may return without subscribing when there is no order id
        // or the status is already terminal.
        requestUpdates();
        addSubscription(view.faqClicks().subscribe(this::launchFaq));
        addSubscription(view.reportAnIssueClicks().subscribe(this::reportAnIssue));
        // A null reason means the user has not picked one yet, so the view shows the reason list
        // before opening chat.
        addSubscription(view.chatSupportClicks().subscribe(reason -> {
            if(reason == null){
                view().showReasonsAndChatSupport();
            } else {
                view().chatSupport(reason);
            }
        }));
        addSubscription(view.contactCourierVoiceClicks().subscribe(o -> contactCourier(true)));
        addSubscription(view.contactCourierTextClicks().subscribe(o -> contactCourier(false)));
        addSubscription(view.mrdSupportClicks().subscribe(o -> showMrdContactVenueReasons()));
        addSubscription(view.callVenueReasonClicks().subscribe(this::showSupportDialog));
        addSubscription(view.callVenueClicks().subscribe(this::contactVenue));
        bindCancelClickEvents();
    }

    private void showSupportDialog(String reason) {
        // Reads the shop cached by handleResponse. GH shops get the call-support dialog flagged
        // with their MRD state; other shops get the call-or-chat choice.
        if(shop.isGHShop()){
            view().showGHCallSupportDialog(reason, shop.isMrd());
        } else {
            view().showMrdCallOrChatDialog(reason);
        }
    }

    @Override
    protected void onDropView() {
        stopUpdates();
    }

    private void bindCancelClickEvents() {
        // A bus event without a reason opens the cancel dialog. The reason chosen there comes back
        // through the view's cancelWithReason stream, subscribed below, and goes to cancelOrder.
        addSubscription(bus.forEvent(CancelOrderClickEvent.class, CancelOrderClickEvent.TYPE)
                .subscribe(cancelOrderClickEvent -> {
                    if(cancelOrderClickEvent.reason() == null){
                        view().showCancelDialog(cancelOrderClickEvent.orderId());
                    } else {
                        cancelOrder(Pair.with(cancelOrderClickEvent.orderId(), cancelOrderClickEvent.reason()));
                    }
                }));

        addSubscription(view().cancelWithReason().subscribe(this::cancelOrder));
    }

    private void cancelOrder(Pair<Long, String> cancelOrderInfo) {
        // The pair holds the order id first and the reason second. A non-successful API response
        // shows its error message if that message is non-empty, and the generic failure snackbar
        // otherwise.
        Subscription subscription = apiHelper.cancelOrder(cancelOrderInfo.getValue0(), cancelOrderInfo.getValue1())
                .compose(scheduler.apply())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        CancelOrderResponse cancelOrderResponse = response.item(Handler.CANCEL_ORDER);
                        handleCancelOrderResponse(cancelOrderResponse, cancelOrderInfo.getValue1());
                    } else {
                        if (response.error().message() == null || TextUtils.isEmpty(response.error().message())) {
                            view().showFailedToCancelSnackBar();
                        } else {
                            view().showSnackBar(response.error().message());
                        }
                    }
                }, throwable -> {
                    // Network errors are logged and shown with the generic failure snackbar.
                    timber.d(throwable, "failed to cancel order id = " + cancelOrderInfo.getValue0());
                    view().showFailedToCancelSnackBar();
                });

        addSubscription(subscription);
    }

    private void handleCancelOrderResponse(CancelOrderResponse cancelOrderResponse, String reason) {
        // On success the cancellation is tracked, confirmed to the user, then filed as a support
        // ticket using the view's order id and the remote name of its service type. On failure, a
        // non-empty message appears in a dialog.
        if (cancelOrderResponse.isSuccessful()) {
            trackingHelper.orderCancelled(view().serviceType(), shop, reason);
            view().showOrderCanceledSnackBar();
            supportHelper.createCancelOrderTicket(reason, view().orderId(), shop, view().serviceType().remoteName());
        } else {
            if (cancelOrderResponse.message() == null || TextUtils.isEmpty(cancelOrderResponse.message())) {
                view().showFailedToCancelSnackBar();
            } else {
                view().showCancellationFailedDialog(cancelOrderResponse.message());
            }
        }
    }

    private boolean ableToCallMerchant(){
        // For example, a partner shop that is not Rx and whose phone list starts with a non-empty
        // number gives true; a list whose first entry is empty gives false.
        return shop != null && !shop.isLandanoRx() && shop.isLandanoPartner()
                &&  shop.phones() != null && shop.phones().size() > 0 && shop.phones().get(0) != null
                && !shop.phones().get(0).isEmpty();
    }

    private void showMrdContactVenueReasons(){
        view().showMrdContactVenueReasons();
    }

    private void contactVenue(String reason) {
        trackingHelper.contactMrdVenue(reason, shop);
        view().createMrdTicket(reason, shop);

        String callVenueNumber;
        // GH shops that are not MRD are reached through the support phone from the order details;
        // every other shop is called on the first number in its own list.
        if(shop.isGHShop() && !shop.isMrd()){
            callVenueNumber = ghSupportPhone;
        } else {
            callVenueNumber = shop.phones().get(0);
        }
        view().contactVenue(callVenueNumber);
    }

    private void reportAnIssue(Long id) {
        // The click carries a shop id, which is used only when no shop has been cached yet.
        if (shop != null) {
            view().navToReportAnIssueActivity(shop);
        } else {
            withShop(id, view()::navToReportAnIssueActivity);
        }
    }

    private void launchFaq(Long id) {
        if (shop != null) {
            view().navToFAQ(shop);
        } else {
            withShop(id, view()::navToFAQ);
        }
    }

    private void contactCourier(boolean useVoice) {
        // The loading indicator is toggled around the phone lookup; the number is then handed to
        // the view together with the voice or text choice.
        Observable<String> contactObservable = apiHelper.fetchContactPhone(view.orderId())
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(view::toggleLoading));
        addSubscription(contactObservable
                .subscribe(phone -> view.contactCourier(phone, useVoice),
                        this::handleContactError));
    }

    private void handleContactError(@Nullable Throwable throwable) {
        Timber.e(throwable, "Unable to fetch contact phone number");
        view.showContactError();
    }

    private void withShop(Long shopId, Action1<Shop> action) {
        // Only the first shop in the response is used. Errors are only logged, so the action is
        // not run and the user sees nothing beyond the loading toggle.
        Observable<Shop> shopObservable = apiHelper.shopsByIds(shopId)
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(view()::toggleLoading))
                .map(shops -> shops.get(0));
        addSubscription(shopObservable.subscribe(action,
                throwable -> timber.d(throwable, "could not get Shop in OrderDetailsPresenter")));
    }

    private void requestUpdates() {
        if(view().orderId() == 0){ //no data to fetch
            return;
        }

        //we've already met conditions to stop updates
        if(currStatus != null && currStatus.isTerminal()) {
            return;
        }

        Observable<LandanoResponse> statusBundleObservable = orderStatusBundle();
        Observable<LandanoResponse> orderDetailsObservable = orderDetails();
        // combineLatest emits nothing until both sources have emitted. After that, each new status
        // bundle is paired with the latest details response.
        Observable<Pair<LandanoResponse, LandanoResponse>> combinedObservable = Observable.combineLatest(statusBundleObservable, orderDetailsObservable, RxTuples.toPair());
        updatesSubscription = combinedObservable.compose(
                scheduler.apply()).subscribe(
                this::handleResponse,
                throwable -> {
                    // The status stream retries without limit on its own, so failures of the
                    // details request after its retries end up here.
                    timber.d(throwable, "could not get OrderStatus or OrderDetails in OrderDetailsPresenter");
                    view().showSnackBar("Unable to load order status");
                });
    }

    private Observable<LandanoResponse> orderStatusBundle() {
        // repeatWhen resubscribes five seconds after each completion, which makes this a polling
        // loop; retryWhen does the same after an error, so polling never ends with an error.
        return apiHelper.orderStatusBundle(view().orderId(), view().shopId())
                .repeatWhen(o -> o.delay(STATUS_REQUEST_INTERVAL_SECONDS, TimeUnit.SECONDS))
                .retryWhen(o -> o.delay(STATUS_REQUEST_INTERVAL_SECONDS, TimeUnit.SECONDS));
    }

    private Observable<LandanoResponse> orderDetails() {
        return apiHelper.orderDetails(view().orderId())
                .retry(NUM_OF_ORDER_DETAILS_RETRIES);
    }

    private void handleResponse(Pair<LandanoResponse, LandanoResponse> responses) {
        LandanoResponse orderStatusBundle = responses.getValue0();
        LandanoResponse orderDetails = responses.getValue1();
        // If either response is unsuccessful, the pair is ignored and polling continues.
        if(orderStatusBundle.isSuccessful() && orderDetails.isSuccessful()) {
            List<Shop> shops = orderStatusBundle.item(Handler.SHOPS);
            // Returning here leaves shop and currStatus at their previous values.
            if(shops.isEmpty()){
                return;
            }

            shop = shops.get(0);
            view().isGHOrder(shop != null && shop.isGHShop());
            view().ableToCallShop(ableToCallMerchant());
            setToolBarTitle(shop);

            OrderStatus orderStatus = orderStatusBundle.item(Handler.ORDER_STATUS);
            this.currStatus = orderStatus;
            view.onStatus(orderStatus);

            // Polling ends here, but the view, the support phone and the bus event below are still
            // updated for this final status.
            if (orderStatus.isTerminal()) {
                stopUpdates();
            }

            OrderDetails orderDetailsItem = orderDetails.item(Handler.ORDER_DETAILS);
            this.ghSupportPhone = orderDetailsItem.supportPhone();

            bus.post(new OrderStatusEvent(orderStatus, orderDetailsItem, shop));
        }
    }

    private void setToolBarTitle(Shop shop){
        // Only delivery orders show the shop name; other service types clear the toolbar text.
        if(view.serviceType() == ServiceType.DELIVERY) {
            view.toolbarText(shop.name());
        } else {
            view.toolbarText(null);
        }
    }

    private void stopUpdates() {
        // Clearing the field makes a later call, such as from onDropView after a terminal status,
        // do nothing.
        if (updatesSubscription != null) {
            updatesSubscription.unsubscribe();
            updatesSubscription = null;
        }
    }
}
