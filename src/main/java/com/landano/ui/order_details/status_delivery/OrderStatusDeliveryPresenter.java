/*
 * Drives an order-status screen. Order status events from the RxBus are split by handleStatus into
 * subjects for the shop, the status and a status/shop pair. The bind methods subscribed in
 * onTakeView turn these streams into the header, ETA, progress, thumbnail and button state on the
 * view. User actions from the view and its adapter start ApiHelper calls, and each response
 * decides which dialog or snackbar appears. Because shop, status, progress and user name are
 * BehaviorSubjects, a view taken again gets their latest values as soon as it subscribes. The
 * cross-fade timer and the in-shop button subscription are kept in fields and ended in onDropView.
 */
package com.landano.ui.order_details.status_delivery;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.landano.R;
import com.landano.data.ActivityResult;
import com.landano.data.Intents;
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
import com.landano.ui.addresses_list.AddressesActivity;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.javatuples.Pair;
import org.threeten.bp.ZonedDateTime;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.model.Address;
import landano.api.model.OrderStatus;
import landano.api.model.RequestStatusResponse;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.UserInfo;
import landano.mvp.Presenter;

import timber.log.Timber;

public class OrderStatusDeliveryPresenter extends Presenter<OrderStatusDeliveryView> {

	public static final String TAG = OrderStatusDeliveryPresenter.class.getSimpleName();

	/**
	 * Period of the finished-order interval; each tick flips the headers, so each header stays up
	 * for 3 seconds before the other replaces it.
	 */
	private static final int ETA_CROSS_FADE_DURATION_SECONDS = 3;

	/**
	 * Compared with the action type of the first action only, in isMrd.
	 */
	public static final String CALL_MERCHANT = "CALL_MERCHANT";
	private final ApiHelper apiHelper;
	private final TapsService tapsService;
	private final DbHelper dbHelper;
	private final SchedulerProvider scheduler;
	private final RxBus bus;
	private final Timber.Tree timber;
	private final TrackingHelper trackingHelper;

	/**
	 * Stays null until the first status event, which lets handleStatus and onTakeView decide
	 * whether co-branding still has to be shown.
	 */
	private final BehaviorSubject<Shop> shopSubject = BehaviorSubject.create();
	private final BehaviorSubject<OrderStatus> statusSubject = BehaviorSubject.create();
	private final BehaviorSubject<Float> progressSubject = BehaviorSubject.create();
	private final BehaviorSubject<String> userNameSubject = BehaviorSubject.create();
	/**
	 * Non-null while the finished-order animation runs; animateOrderFinished uses this to start
	 * only one timer.
	 */
	private Subscription crossFadeSubscription;

	/**
	 * A PublishSubject, so it does not replay: bindStatusOrderPair sees only pairs posted after it
	 * subscribes.
	 */
	private final PublishSubject<Pair<OrderStatus, Shop>> statusOrderSubject = PublishSubject.create();
	/**
	 * Set from the first shop phone in bindStatusOrderPair and read both when the call button is
	 * bound and when it is clicked.
	 */
	private String shopPhoneNumber;

	/**
	 * Kept apart from the other subscriptions so it can be ended early, after a successful in-shop
	 * notification, and again in onDropView.
	 */
	private Subscription chickFilaButtonSubscription;

	@Inject
	public OrderStatusDeliveryPresenter(ApiHelper apiHelper,
                                        TapsService tapsService,
                                        DbHelper dbHelper,
                                        SchedulerProvider scheduler,
                                        RxBus bus,
                                        Timber.Tree timber,
                                        TrackingHelper trackingHelper) {
		this.apiHelper = apiHelper;
		this.tapsService = tapsService;
		this.dbHelper = dbHelper;
		this.scheduler = scheduler;
		this.bus = bus;
		this.timber = timber;
		this.trackingHelper = trackingHelper;
	}

	@Override
	public String tag() {
		return TAG;
	}

	@Override
	protected void onTakeView(OrderStatusDeliveryView view) {
		trackingHelper.screenOrderSuccess(ServiceType.DELIVERY);

		if (!view.themeInitialized()) {
			view().applyTheme(view.serviceType());
		}


		// bindStatusOrderPair subscribes before requestStatusUpdates, so no pair from a bus event
		// is missed by the PublishSubject.
		bindUsernameSubject();
		bindShop();
		bindOrderStatus();
		bindStatusOrderPair();
		bindEta();
		bindOrderTitle();
		requestStatusUpdates();
		bindChickFilaButton();
		bindTaps();
		bindRequestStatusButton();
		bindCancelButton();
		bindCallMerchantButton();
		bindGetCreditButton();
		bindChangeAddressButton();

		handleActivityResult();
		// On the first take the shop is still null and this returns at once; handleStatus then
		// shows co-branding when the first shop arrives.
		showCoBrandingWhenNeeded(shopSubject.getValue());
	}

	private void showCoBrandingWhenNeeded(Shop shop) {
		if (shop == null) return;
		boolean ghShop = shop.isGHShop();
		view().showCoBranding(ghShop);
		addSubscription(view().coBrandingClicks().subscribe(this::coBrandingClick));
	}

	private void coBrandingClick(Void aVoid) {
		view().openGHHelpCenter();
	}

	private void bindGetCreditButton() {
		addSubscription(view().getCreditClicks().subscribe(this::getCredit));
	}

	private void bindCallMerchantButton() {
		// The click stream is only subscribed if a phone number was already captured when the view
		// was taken.
		if(shopPhoneNumber != null) {
			addSubscription(view()
					.callMerchantClicks()
					.subscribe(aVoid -> view().callMerchant(shopPhoneNumber)));
		}
	}

	private void bindRequestStatusButton() {
		addSubscription(view().adapter().requestStatusButtonClicks().subscribe(this::requestStatus));
	}

	private void bindChickFilaButton() {
		chickFilaButtonSubscription =
				view().adapter()
						.chickFilaButtonClicks()
						.subscribe(this::notifyUserInShop);
	}

	private void bindCancelButton() {
		addSubscription(view().cancelWithReason()
				.subscribe(pair ->
                        bus.post(
								new CancelOrderClickEvent(pair.getValue0(),
										pair.getValue1()))));

        // Adapter cancel clicks carry only the order, so newInstance builds the event, whereas
        // cancelWithReason supplies both values of the pair.
        addSubscription(view().adapter()
                .cancelButtonClicks()
                .map(CancelOrderClickEvent::newInstance)
                .subscribe(bus::post)
        );
	}

	/**
	 * The API call is wrapped so the view's loading state toggles around it, and its response is
	 * routed through handleStatusResponse.
	 */
	private void requestStatus(long orderId) {
	    trackingHelper.requestStatus();
		addSubscription(apiHelper.requestOrderStatus(orderId)
				.compose(scheduler.apply())
				.compose(LoadingTransformer.apply(view::toggleLoading))
				.subscribe(this::handleStatusResponse, throwable -> {
					view().showErrorUnexpected();
					timber.e(throwable, "failed to retrieve request order status for order id %d", orderId);
				}));
	}

	private void getCredit(long orderId) {
		trackingHelper.getCreditForOrderDelay();
		addSubscription(apiHelper.grantCreditForDelay(orderId)
				.compose(scheduler.apply())
				.compose(LoadingTransformer.apply(view::toggleLoading))
				.subscribe(this::getCreditResponse, throwable -> {
					view().showErrorUnexpected();
					timber.e(throwable, "failed to grant credit for order id %d", orderId);
				}));
	}

	private void getCreditResponse(LandanoResponse landanoResponse) {
		if(landanoResponse.isSuccessful()) {
			view().showGotCreditDialog();
		} else {
			view().showErrorGrantCreditSnackBar();
		}
	}

	/**
	 * A failed response shows its server message in the status dialog when there is one, and the
	 * generic error otherwise.
	 */
	private void handleStatusResponse(LandanoResponse landanoResponse) {
		if (landanoResponse.isSuccessful()) {
			RequestStatusResponse response = landanoResponse.item(Handler.REQUEST_ORDER_STATUS);
			handleOrderStatusResponse(response);
		} else if (landanoResponse.error().message() != null){
			view().showOrderStatusDialog(landanoResponse.error().message());
		} else {
			view().showErrorUnexpected();
		}
	}

	private void handleOrderStatusResponse(RequestStatusResponse response) {
		if (response.isSuccessful()) {
			showDialog(response);
		} else {
			view().showOrderStatusDialog(response.errorMessage());
		}
	}

	/**
	 * Picks one of three dialogs. If the first action is CALL_MERCHANT, the call merchant dialog
	 * appears. With no actions, only the message is shown. Any other actions give the request
	 * status dialog along with those actions.
	 */
	private void showDialog (RequestStatusResponse response) {
		if (isMrd(response)) {
			view().showCallMerchantDialog(response.message(), response.actions());
		} else if (under20MinDelay(response)) {
			view().showOrderStatusDialog(response.message());
		} else {
			view().showRequestStatusDialog(response.message(), response.actions());
		}
	}

	private boolean isMrd (RequestStatusResponse response) {
		if (response.actions() == null || response.actions().isEmpty()) {
			return false;
		}
		return response.actions().get(0).actionType().equals(CALL_MERCHANT);
	}

	private boolean under20MinDelay (RequestStatusResponse response) {
		// True whenever the action list is null or empty; showDialog checks isMrd first, so this
		// only sees responses without a CALL_MERCHANT first action.
		return response.actions() == null || response.actions().isEmpty();
	}

	private void bindChangeAddressButton() {
		addSubscription(view()
				.changeAddressClicks()
				.subscribe(aVoid -> view().navToAddresses()));
	}

	private void handleActivityResult() {
		ActivityResult result = view().consumeActivityResult();
		if (result == null) return;

		// Only the address selection request is handled; other consumed results are dropped.
		if (result.requestCode() == Intents.REQUEST_CODE_SELECT_ADDRESS) {
			handleAddressResult(result);
		}
	}

	private void handleAddressResult(ActivityResult result) {
		if (!result.isResultOk()) return;

		// The new address id is sent together with the view's order id, and the address is kept so
		// the success dialog can show its formatted text.
		final Address address = AddressesActivity.extractResult(result.data());
		addSubscription(apiHelper.changeOrderAddress(address.id(), view().orderId())
				.compose(scheduler.apply())
				.compose(LoadingTransformer.apply(view::toggleLoading))
				.subscribe(landanoResponse -> handleChangeAddressResponse(landanoResponse, address), throwable -> {
					view().showSnackBar(R.string.error_message_unexpected);
					timber.e(throwable, "failed to change order address");
				})
		);
	}

	private void handleChangeAddressResponse(LandanoResponse landanoResponse, Address address) {
		if(landanoResponse.isSuccessful()) {
			view().showAddressChangedDialog(address.formattedAddress());
		} else if (landanoResponse.error().message() == null){
			view().showErrorUnexpected();
		} else {
			view().showSnackBar(landanoResponse.error().message());
		}
	}

	private void bindTaps() {
		// Keeps the first group tap for the order that has not expired at the moment it is
		// filtered; take(1) stops the stream after that tap.
		addSubscription(tapsService
				.tapsForOrder(view().orderId())
				.flatMap(Observable::from)
				.filter(tap -> Tap.TYPE_GROUP.equals(tap.type()))
				.filter(tap -> !tap.isExpired(ZonedDateTime.now()))
				.take(1)
				.compose(scheduler.apply())
				.subscribe(view()::displayTap, error -> timber.e(error, "Unable to load tap for order with id %d", view().orderId())));
	}

	@Override
	protected void onDropView() {
		// Clearing the field lets a later finished status start the animation again.
		stopCrossFadeAnimation();
		if (chickFilaButtonSubscription != null) {
			chickFilaButtonSubscription.unsubscribe();
		}
	}

	private void notifyUserInShop(long orderId) {
		addSubscription(apiHelper.userInShop(orderId)
				.compose(scheduler.apply())
				.compose(LoadingTransformer.apply(isLoading -> {
					// Only the start of loading changes the button state; the end is ignored
					// because the response handlers set the final state.
					if (isLoading) view().adapter().setCfaState(2);
				}))
				.subscribe(response -> {
					if(response.success()) {
						view().adapter().setCfaState(3);
						// After success the button clicks are no longer listened to, so the user
						// cannot send the notice twice.
						chickFilaButtonSubscription.unsubscribe();
					} else {
						view().adapter().setCfaState(4);
					}
					if (!TextUtils.isEmpty(response.message())) {
						view().showSnackBar(response.message());
                    }
                }, error -> {
                    view().adapter().setCfaState(4);
                    view().showSnackBar(R.string.cfa_error_message_unexpected);
				}));
	}

	private void bindUsernameSubject() {
		// Each user info emitted from the database pushes its full name into the subject read by
		// the pickup title.
		addSubscription(dbHelper.fetchUserInfo().map(UserInfo::fullName)
				.subscribe(userNameSubject::onNext));
	}

	private void bindOrderTitle() {
		// Pickup titles need the user name and order status, while delivery titles need only the
		// shop.
		if (view().serviceType() == ServiceType.PICKUP) {
			bindTitleForPickup();
		} else {
			bindTitleForDelivery();
		}
	}

	private void bindTitleForDelivery() {
		addSubscription(shopSubject
				.distinctUntilChanged()
				.compose(scheduler.apply())
				.subscribe(shop -> view()
						.headerTitleDelivery(shop.address(),
                                firstElementIn(shop.phones()))));
	}

	/**
	 * @param collection can be null or empty
	 * @param <T> element type
	 * @return null if the collection is null or empty, first element otherwise.
     */
	@Nullable
	private <T> T firstElementIn(Collection<T> collection) {
		if (collection == null || collection.isEmpty()) {
			return null;
		}

		return collection.iterator().next();
	}

	private void bindTitleForPickup() {
		// combineLatest waits until shop, status and user name have each emitted once; the
		// combiner returns null because the subscriber reads the latest values straight from the
		// subjects.
		addSubscription(Observable.combineLatest(
				shopSubject.distinctUntilChanged(),
                statusSubject.distinctUntilChanged(),
                userNameSubject,
                (shop, orderStatus, userName) -> null)
				.compose(scheduler.apply())
				.subscribe(o -> view()
						.headerTitlePickup(userNameSubject.getValue(),
                                statusSubject.getValue().availableOrderId())));
	}

	private void bindEta() {
		addSubscription(statusSubject.distinctUntilChanged().subscribe(status -> {
			view().toggleLoading(false);

			// Checks run in order: an error wins over finished, and a running order with
			// remainingSeconds of 0 or less shows the delay text instead of minutes.
			if (status.hasError()) {
				view().etaShowError(status.availableOrderId());
			} else if(status.isFinished()) {
				animateOrderFinished(status);
			} else if(status.remainingSeconds() <= 0){
				view().etaShowDelayText();
			} else {
				view().etaShowText(status.remainingMinutes());
			}
		}));

		addSubscription(progressSubject
				.subscribe(view()::etaProgress));
	}

	private void animateOrderFinished(OrderStatus status) {
		if(crossFadeSubscription != null) return;
		view().etaShowSuccess(status.availableOrderId());

		// Ticks 0, 1, 2 map to false, true, false, so toggleHeaders alternates every 3 seconds;
		// the timer runs on a new thread and the view is updated on the main thread.
		crossFadeSubscription = Observable.interval(ETA_CROSS_FADE_DURATION_SECONDS, TimeUnit.SECONDS, Schedulers.newThread())
				.map(tick -> tick % 2 != 0)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(view()::toggleHeaders);
	}

	private void requestStatusUpdates() {
		addSubscription(bus.forEvent(OrderStatusEvent.class, OrderStatusEvent.TYPE)
				.subscribe(this::handleStatus));
	}

	private void handleStatus(OrderStatusEvent event) {
		final Shop shop = event.shop();
		// The shop subject is checked before it is updated, so co-branding is set up only when the
		// first shop arrives.
		if (shopSubject.getValue() == null) {
			showCoBrandingWhenNeeded(shop);
		}
		shopSubject.onNext(shop);
		final OrderStatus status = event.orderStatus();
        statusSubject.onNext(status);
        // The pair is posted after both subjects, so by the time the pair subscriber runs, the
        // status and shop subjects already hold these values.
        statusOrderSubject.onNext(Pair.<OrderStatus, Shop>with(status, shop));
	}

	private void stopCrossFadeAnimation() {
		if(crossFadeSubscription != null) {
			crossFadeSubscription.unsubscribe();
			crossFadeSubscription = null;
		}
	}

	private void bindOrderStatus() {
		addSubscription(statusSubject
				.distinctUntilChanged()
				.subscribe(status -> {
					view().revealEta();
					view().takeData(status);
					updateProgress(status);
                    updateStatus(status);
					checkCfaState(status);
				}));
	}

    private void checkCfaState(OrderStatus status) {
        if (status.isCfaButton()) {
            // Clears the in-shop button state whenever a new distinct status arrives, setting it
            // to 1 if the status offers the button and 0 if not.
            view().adapter().setCfaState(1);
        } else {
            view().adapter().setCfaState(0);
        }
    }

    private void updateStatus(OrderStatus status) {
        if(status.hasError()) {
            view().statusText(status.error().title());
        } else {
            // The stage value indexes into the stages list to find the title shown.
            OrderStatus.Stage stage = status.stages().get(status.stage());
            view().statusText(stage.title());
        }
    }

    private void updateProgress(OrderStatus status) {
        // A finished order always shows full progress and an order with an error shows none,
        // whatever progress value it carries.
        if(status.isFinished()) {
            progressSubject.onNext(1f);
        } else if (status.hasError()) {
            progressSubject.onNext(0f);
        } else {
            progressSubject.onNext(status.progress());
        }
    }

	private void bindShop() {
		addSubscription(shopSubject
				.distinctUntilChanged()
				.map(Shop::imageUrl)
				.subscribe(thumbUrl -> {
					// A shop without an image URL falls back to the default thumbnail.
					if (thumbUrl == null) {
						view().thumbnailDefault();
						return;
					}

					view().thumbnail(thumbUrl);
				}));
	}

	private void bindStatusOrderPair() {
		addSubscription(statusOrderSubject
			.distinctUntilChanged()
				.subscribe(orderDetailsPair -> {
                    OrderStatus status = orderDetailsPair.getValue0();
                    Shop shop = orderDetailsPair.getValue1();
					if (shop != null) {
						if (shop.phones() != null && shop.phones().size() > 0) {
							shopPhoneNumber = shop.phones().get(0);
						}
						if (view.serviceType() == ServiceType.DELIVERY) {
							view().setMrd(!shop.isLandanoRx());
						}

						// The change address button is hidden for LandanoRx shops; the error flag
						// of the status is passed along too.
						view().showChangeAddressButton(!shop.isLandanoRx(), status.hasError());
					}
				}));
	}
}
