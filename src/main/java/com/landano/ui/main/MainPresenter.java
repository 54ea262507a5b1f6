/*
 * Drives the main screen. When the view attaches, it checks for a location result and sends the
 * user to the location screen when there is none. Otherwise it binds the view's drawer, search,
 * scroll, pager, FAB and retry streams, then loads the location and, from it, one main-data
 * response. That response is shared by two subscribers that post taps and shops events on the
 * RxBus. Live orders are polled every ten seconds until an empty list arrives. The latest
 * ShopsBundle is kept for local search, and userInfoSubject feeds the drawer header, the campus
 * image and payment-method navigation.
 */
package com.landano.ui.main;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MenuItem;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.support.v7.widget.RecyclerViewScrollEvent;
import com.landano.R;
import com.landano.components.location.LocationConfigActivity;
import com.landano.components.order.OrderSession;
import com.landano.data.ActivityResult;
import com.landano.data.FeatureFlags;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.api.ShopsBundle;
import com.landano.data.api.ShopsParser;
import com.landano.data.api.live_orders.LiveOrder;
import com.landano.data.api.main_data.MainDataBody;
import com.landano.data.api.main_data.MainDataLocation;
import com.landano.data.api.main_data.MainDataService;
import com.landano.data.db.DbHelper;
import com.landano.data.events.LiveOrdersPublishEvent;
import com.landano.data.events.ShopsRequestRefreshEvent;
import com.landano.data.events.ShopsResponseEvent;
import com.landano.data.events.ShopsToggleRefreshEvent;
import com.landano.data.events.TapsRequestRefreshEvent;
import com.landano.data.location.LocationHelper;
import com.landano.data.utils.ShopsFilter;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

import landano.api.ApiCall;
import landano.api.GsonUtils;
import landano.api.Handler;
import landano.api.ResponseConverter;
import landano.api.LandanoResponse;
import landano.api.model.Campus;
import landano.api.model.Location;
import landano.api.model.ServiceType;
import landano.api.model.ShopRating;
import landano.api.model.UserInfo;
import landano.mvp.Presenter;

import timber.log.Timber;

public class MainPresenter extends Presenter<MainView> {

    public static final String TAG = "MainPresenter";

    /**
     * Passed to retry(), so the user data call is attempted at most four times: the first try plus
     * three resubscriptions.
     */
    public static final int USER_INFO_RETRY_COUNT = 3;
    /**
     * Seconds to wait both between successful live-order polls and before retrying a failed poll.
     */
    private static final long ORDER_STATUS_UPDATES_DELAY = 10;

    private final ApiHelper apiHelper;
    private final SchedulerProvider scheduler;
    private final TrackingHelper trackingHelper;
    private final DbHelper dbHelper;
    private final RxBus bus;
    private final LocationHelper locationHelper;
    private final OrderSession orderSession;
    private final Timber.Tree timber;
    private final FeatureFlags featureFlags;
    private final Preference<Boolean> onBoardingCompletePreference;
    private final Preference<String> schoolAffiliationPreference;
    private final ShopsFilter shopsFilter;
    private final ResponseConverter<ApiCall, ResponseBody, LandanoResponse> responseConverter;
    private final ShopsParser shopsParser;
    private final Gson gson;
    private final MainDataService mainDataService;

    /**
     * Latest bundle from the main-data load, set in addFetchShopsObservable. searchShop filters
     * against it, and it stays null until the first load emits.
     */
    private ShopsBundle shopsBundle;
    /**
     * Held apart from addSubscription so that postLiveOrders can stop polling on an empty list and
     * onDropView can cancel it.
     */
    private Subscription liveOrdersSubscription;
    /**
     * Location-screen result. Once it is non-null, askForLocationPermissionsAndSettings returns
     * false and lets startup continue. locationAvailable reads it on every shop load.
     */
    private ActivityResult activityResult;

    /**
     * BehaviorSubject, so subscribers that attach late still receive the last UserInfo, and
     * getValue() gives navigation the current user (null before the first emit).
     */
    private final BehaviorSubject<UserInfo> userInfoSubject = BehaviorSubject.create();

    @Inject
    public MainPresenter(ApiHelper apiHelper, SchedulerProvider scheduler,
                         TrackingHelper trackingHelper, DbHelper dbHelper,
                         RxBus bus, LocationHelper locationHelper,
                         OrderSession orderSession, Timber.Tree timber,
                         FeatureFlags featureFlags,
                         @Named("on_boarding_completed_preference") Preference<Boolean> onBoardingCompletePreference,
                         @Named(value = "school_affiliation") Preference<String> schoolAffiliationPreference,
                         ShopsFilter shopsFilter, MainDataService mainDataService,
                         ResponseConverter responseConverter,
                         ShopsParser shopsParser,
                         Gson gson) {
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
        this.trackingHelper = trackingHelper;
        this.dbHelper = dbHelper;
        this.locationHelper = locationHelper;
        this.bus = bus;
        this.orderSession = orderSession;
        this.timber = timber;
        this.featureFlags = featureFlags;
        this.onBoardingCompletePreference = onBoardingCompletePreference;
        this.schoolAffiliationPreference = schoolAffiliationPreference;
        this.shopsFilter = shopsFilter;
        this.mainDataService = mainDataService;
        this.responseConverter = responseConverter;
        this.shopsParser = shopsParser;
        this.gson = gson;
    }

    @Override protected void onTakeView(MainView view) {
        // Read before any other step. It is stored only when non-null, so a result kept from an
        // earlier attach is not wiped by a later attach that brings none.
        ActivityResult result = view().consumeActivityResult();

        // These three run before the location check, so they still happen when the screen
        // redirects to the location activity below.
        checkSession();
        checkIfGrubhubTokenIsNeeded();
        bindRefreshTokenRetries();

        addSubscription(featureFlags.onTap()
                        .distinctUntilChanged()
                        .compose(scheduler.apply())
                        .subscribe(view()::toggleOnTap));

        addSubscription(featureFlags.kioskQrSession()
                        .distinctUntilChanged()
                        .compose(scheduler.apply())
                        .subscribe(view()::toggleQrButton));

        if (result != null) {
            this.activityResult = result;
        }

        // When a redirect is needed, none of the bindings or loads below are set up on this
        // attach.
        if (askForLocationPermissionsAndSettings()) {
            view.startLocationRequestPermissionAndSettingsActivity();
            return;
        }

        addSubscription(view.navigationSelections().subscribe(this::navigationItemSelected));

        // Refresh requests posted by other components reload the location and shops, and also
        // clear the search text and focus.
        addSubscription(bus.forEvent(ShopsRequestRefreshEvent.class, ShopsRequestRefreshEvent.TYPE)
                        .subscribe(__ -> {
                            fetchLocationAndShops();

                            view().clearSearchViewTextAndFocus();
                        }));

        view().clearSearchViewTextAndFocus();

        if (view.startupTab() != null) {
            view.movePagerTo(view.startupTab());
        }

        // Both consumers of userInfoSubject are subscribed here, and the database user emitted at
        // 172 reaches them.
        initCampusBgImage();
        initMenuUserDetails();
        fetchUserInfoAndRating();
        checkPlayServicesAvailability();
        initFcm();

        addSubscription(dbHelper.fetchUserInfo()
                        .compose(scheduler.apply())
                        .subscribe(userInfo -> {

                            // A missing stored user emits nothing and skips the onboarding check.
                            if (userInfo == null) {
                                return;
                            }

                            userInfoSubject.onNext(userInfo);

                            navToOnBoardingIfOnBoardingDisrupted();
                        }));


        addSubscription(view().errorRefreshes().subscribe(__ -> {
            fetchLocationAndShops();
        }));

        addSubscription(view().shopQueryChanges().subscribe(this::searchShop));

        // Pages 0 and 1 share one handler: any vertical scroll clears search focus.
        addSubscription(view().currentLayoutScrollEvents(0)
                        .subscribe(this::scrollEvent));

        addSubscription(view().currentLayoutScrollEvents(1)
                .subscribe(this::scrollEvent));

        // The view may return no taps refresh stream, so the subscription is made only when one
        // exists.
        if (view().tapsRefreshEvent() != null) {
            addSubscription(view().tapsRefreshEvent().subscribe(__ -> {
                fetchLocationAndShops();
            }));
        }

        // First load. Every refresh path above calls this same method again.
        fetchLocationAndShops();

        fetchLiveOrders();
        bindPageSelections();
        bindFab();
    }

    /**
     * When the view asks for the token, it is fetched and formatted into a callback URL for the
     * view. On any failure, including an exception thrown inside extractGHToken, the same URL is
     * sent with an empty token, so the caller always gets a callback.
     */
    private void checkIfGrubhubTokenIsNeeded() {
        if (view().getGrubhubToken()) {

            addSubscription(apiHelper.getGrubhubToken()
                            .compose(scheduler.apply())
                            .compose(LoadingTransformer.apply(this::toggleLoading))
                            .map(this::extractGHToken)
                            .subscribe(token -> {
                                String urlFormat = "grubhubapp://campus/landano-diner/%s";
                                String callbackUrl = String.format(urlFormat, token);
                                view().sendTokenToGrubhubApp(callbackUrl);

                            }, (error) -> {
                                String callbackUrl = String.format("grubhubapp://campus/landano-diner/%s", "");
                                view().sendTokenToGrubhubApp(callbackUrl);
                                timber.d(error, "failed to get Grubhub token");

                            }));
        }
    }

    /**
     * Reads get_gh_temp_token.token from the response JSON. It returns an empty string when the
     * top-level parse or a nested value comes back null.
     */
    @NonNull
    private String extractGHToken(LandanoResponse response) {
        String responseJson = response.responseString();
        JsonObject jsonObject = GsonUtils.parseJsonObject(responseJson);

        if (jsonObject == null) return "";

        JsonObject getGHTempToken = jsonObject.get("get_gh_temp_token").getAsJsonObject();
        if (getGHTempToken == null) return "";


        String token = getGHTempToken.get("token").getAsString();
        if (token == null) return "";
        return token;
    }

    /**
     * Only the live-orders poll is cancelled here, because it was never passed to addSubscription.
     */
    @Override
    protected void onDropView() {
        if (liveOrdersSubscription != null && !liveOrdersSubscription.isUnsubscribed()) {
            liveOrdersSubscription.unsubscribe();
        }
    }

    /**
     * Each retry signal from the view re-runs fetchUserInfoAndRating. The emitted value itself is
     * ignored.
     */
    private void bindRefreshTokenRetries() {
        addSubscription(view().refreshTokenRetry().subscribe(this::anyCallJustToRefreshToken));
    }

    private void anyCallJustToRefreshToken(Void aVoid) {
        fetchUserInfoAndRating();
    }

    private void checkSession() {
        if (view().showBadSessionMessage()) {
            view.showBadSessionError();
        }
    }

    private void checkPlayServicesAvailability() {
        view().checkPlayServicesAvailability();
    }

    /**
     * Only non-empty queries are tracked, but an empty query is still filtered. A filter result of
     * null is dropped without posting. Any other result is wrapped as a ShopsResponseEvent and
     * posted for the shop lists.
     */
    private void searchShop(CharSequence query) {

        if (!TextUtils.isEmpty(query)) {
            trackingHelper.searchShop();
        }

        Observable<ShopsResponseEvent> filteredShopsObservable = Observable.just(query)
                .compose(scheduler.apply())
                .map(it -> shopsFilter.filter(it, shopsBundle))
                .filter(bundle -> bundle != null)
                .map(ShopsResponseEvent::newInstance);

        addSubscription(filteredShopsObservable.subscribe(bus::post));
    }

    private void scrollEvent(RecyclerViewScrollEvent scrollEvent) {

        // A scroll with dy of 0, such as a purely horizontal one, leaves search focus untouched.
        if (scrollEvent == null) {
            return;
        }

        int dy = scrollEvent.dy();

        if (dy != 0) {
            view().clearSearchViewFocus();
        }
    }

    /**
     * Reads both preferences through a callable inside the stream and opens onboarding only when
     * the result is true.
     */
    private void navToOnBoardingIfOnBoardingDisrupted() {
        addSubscription(Observable.fromCallable(getPreferences())
                        .compose(scheduler.apply())
                        .subscribe(show -> {

                            if (show) {
                                view().navToOnBoarding();
                            }
                        }));
    }

    /**
     * Example: affiliation "N/A" with onboarding not completed gives true. Any other non-null
     * affiliation, or completed onboarding, gives false.
     */
    private Callable<Boolean> getPreferences() {
        return () -> {
            String affiliation = schoolAffiliationPreference.get();
            boolean onboardingCompleted = onBoardingCompletePreference.get();

            boolean noAffiliation = affiliation == null || affiliation.equals("N/A");

            return noAffiliation && !onboardingCompleted;
        };
    }

    /**
     * repeatWhen resubscribes ten seconds after each completed fetch, and retryWhen does the same
     * after an error. Together they keep polling until postLiveOrders unsubscribes.
     */
    private void fetchLiveOrders() {
        liveOrdersSubscription = mainDataService.liveOrders()
                .compose((scheduler.apply()))
                .repeatWhen(observable -> observable.delay(ORDER_STATUS_UPDATES_DELAY, TimeUnit.SECONDS))
                .retryWhen(observable -> observable.delay(ORDER_STATUS_UPDATES_DELAY, TimeUnit.SECONDS))
                .subscribe(this::postLiveOrders, e -> timber.e(e, "Error fetching live orders update"));
    }

    /**
     * A null or empty list ends the polling, but the event is still posted so listeners receive
     * the empty state.
     */
    private void postLiveOrders(List<LiveOrder> orderList) {
        if (orderList == null || orderList.size() == 0) {
            liveOrdersSubscription.unsubscribe();
        }
        bus.post(new LiveOrdersPublishEvent(orderList));
    }

    private void bindFab() {
        addSubscription(view().fabClicks()
                        .subscribe(__ -> view().navToCheckout(orderSession)));
    }

    /**
     * The FAB is shown only when the page's service type matches the session's, the session is
     * active and it holds at least one item. Example: the pickup page with a delivery session
     * hides it. Every selection is also tracked, and search focus is cleared.
     */
    private void bindPageSelections() {
        addSubscription(view().pageSelections().subscribe(it -> {
            boolean shouldShowFab = serviceTypeMatches(it) && orderSession.isInSession()
                    && orderSession.itemsCount() > 0;

            if (shouldShowFab) {
                view().colorizeFab(orderSession.serviceType());
            }

            view().toggleFab(shouldShowFab);

            trackingHelper.serviceTypeClicked(it);

            view().clearSearchViewFocus();
            hideOrShowSearchView(it);
        }));
    }

    /**
     * Called on every page selection, so the search view's visibility follows the current page.
     */
    private void hideOrShowSearchView(Integer pageNumber) {

        // Search is hidden only on the taps page. All other pages show it.
        if (pageNumber == ShopsPagerAdapter.TAPS_POSITION) {
            view().toggleSearchVisibility(false);

        } else {
            view().toggleSearchVisibility(true);
        }
    }

    /**
     * Every page other than the pickup page is compared against DELIVERY, the taps page included.
     */
    private boolean serviceTypeMatches(Integer pageNumber) {
        return pageNumber == ShopsPagerAdapter.PICKUP_SHOPS_POSITION ?
                orderSession.serviceType() == ServiceType.PICKUP :
                orderSession.serviceType() == ServiceType.DELIVERY;
    }

    /**
     * True only when the result is OK and its data reports a location. It dereferences result, so
     * it relies on activityResult being set before any shop load.
     */
    private boolean locationAvailable(ActivityResult result) {
        return result.isResultOk() && LocationConfigActivity.isLocationAvailable(result.data());
    }

    /**
     * Returns true, meaning a redirect is needed, when no result can be consumed or the consumed
     * one is not OK. A stored result, even a non-OK one, returns false without consuming again.
     */
    private boolean askForLocationPermissionsAndSettings() {

        if (activityResult != null) {
            return false;
        }

        // First try to consume result since we may get some here
        activityResult = view().consumeActivityResult();

        // if we get a successful result in view consumer we can just continue with app,
        // otherwise, start the location activity
        return activityResult == null || !activityResult.isResultOk();
    }

    /**
     * Clears any previous error first. If the location helper completes without a location,
     * switchIfEmpty turns that into an error, so locationError always runs instead of the screen
     * silently staying empty.
     */
    private void fetchLocationAndShops() {

        view().toggleErrorLoadingShops(false);

        boolean locationAvailable = locationAvailable(activityResult);

        addSubscription(locationHelper
                .getLocationForShopList(locationAvailable)
                .compose(scheduler.apply())
                .switchIfEmpty(Observable.error(new RuntimeException()))
                .subscribe(this::fetchMainData, (throwable) -> locationError()));
    }

    /**
     * Hides the loading indicator as well, since no main-data request will follow to clear it.
     */
    private void locationError() {
        toggleLoading(false);
        view().showLocationError();
    }

    /**
     * The response is a ConnectableObservable, so the taps and shops subscribers share one network
     * request. Both must subscribe before connect(), or they would miss the emission.
     */
    private void fetchMainData(LocationWithMetaData locationWithMetaData) {
        view().setTitle(locationWithMetaData.actionbarTitle());

        ConnectableObservable<ShopsBundle> mainDataConnectibleObservable =
                getMainDataConnectibleObservable(locationWithMetaData.location());

        addGetTapsObservable(mainDataConnectibleObservable);
        addFetchShopsObservable(mainDataConnectibleObservable);

        addSubscription(mainDataConnectibleObservable.connect());
    }

    /**
     * MainDataLocation takes longitude first, then latitude.
     */
    private MainDataBody mainDataBody(Location location) {
        MainDataLocation mainDataLocation = new MainDataLocation(location.longitude(), location.latitude());
        return MainDataBody.builder().location(mainDataLocation).build();
    }

    @NonNull
    private ConnectableObservable<ShopsBundle> getMainDataConnectibleObservable(Location location) {
        // The raw body is converted using an empty ApiCall, and the parser expands the response
        // into ShopsBundle emissions. publish() defers the request until connect().
        return mainDataService.mainData(mainDataBody(location))
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(this::toggleLoading))

                // map only to extract landano response
                .map(body -> (LandanoResponse) responseConverter.convert(apiHelper.createEmptyApiCall(), body))

                // extract different objects from given response
                .flatMap(response -> shopsParser.collectShops(response, gson))
                .publish();
    }

    /**
     * Stores each bundle for search before posting it. switchIfEmpty(just(null)) makes a stream
     * that completes without a bundle show the error state. The promo-code deep link is handled
     * after both success and failure.
     */
    private void addFetchShopsObservable(ConnectableObservable<ShopsBundle> shopsObservable) {
        addSubscription(shopsObservable
                .compose(scheduler.apply())
                .doOnNext(shopsBundle -> this.shopsBundle = shopsBundle)
                .map(ShopsResponseEvent::newInstance)
                .switchIfEmpty(Observable.just(null))
                .subscribe(result -> {
                    if (result != null && result.isSuccessful()) {
                        bus.post(result);
                    } else {
                        errorLoadingShops();
                    }

                    navToDeepLinkPromoCodeActivity();
                }, e -> {
                    timber.e(e, "Error loading shops");
                    errorLoadingShops();

                    navToDeepLinkPromoCodeActivity();
                }));
    }

    /**
     * Posts each bundle's taps. Errors are only logged here, because the shops subscriber on the
     * same stream shows the error state.
     */
    private void addGetTapsObservable(ConnectableObservable<ShopsBundle> connectableShopsObservable) {
        addSubscription(connectableShopsObservable
                .compose(scheduler.apply())
                .map(ShopsBundle::taps)
                .subscribe(taps -> bus.post(new TapsRequestRefreshEvent(taps)),
                        e -> timber.e(e, "Error loading main data")));
    }

    /**
     * The view gives a pending promo code, and navigation happens only when one exists.
     */
    private void navToDeepLinkPromoCodeActivity() {
        String promoCode = view().consumeDeepLinkPromoCode();
        if (promoCode != null) {
            view().navToDeepLinkPromoCodeActivity(promoCode);
        }
    }

    /**
     * Loading state goes out on the bus, so any subscriber, not only this view, can show or hide
     * the refresh indicator.
     */
    private void toggleLoading(boolean visible) {
        bus.post(ShopsToggleRefreshEvent.toggle(visible));
    }

    /**
     * Sets the view's error state and posts an error event so the shop lists can update too.
     */
    private void errorLoadingShops() {

        view().toggleErrorLoadingShops(true);

        bus.post(ShopsResponseEvent.errorInstance());
    }

    private void initMenuUserDetails() {
        addSubscription(userInfoSubject
                .compose(scheduler.apply())
                .subscribe(view()::setMenuUserDetails));
    }

    /**
     * A null campus id emits null, so the view gets an empty image instead of a lookup. On error,
     * the profile id is logged when a user is known, then a null image is loaded. Example message:
     * "Error loading user's campus image user id: + 42".
     */
    private void initCampusBgImage() {

        addSubscription(userInfoSubject
                .map(UserInfo::campusId)
                .flatMap(campusId -> {

                    if (campusId == null) {
                        return Observable.just(null);
                    }

                    return dbHelper.fetchCampus(campusId)
                            .map(Campus::backgroundPhotoUrl);
                })
                .compose(scheduler.apply())
                .subscribe(view()::loadCampusImage, e -> {
                    if (userInfoSubject != null && userInfoSubject.getValue() != null) {
                        Timber.wtf(e, String.format("%s + %s",
                                "Error loading user's campus image user id:",
                                userInfoSubject.getValue().profileId()));
                    }

                    view().loadCampusImage(null);
                }));
    }

    /**
     * Only a non-null ShopRating item opens the rating screen. A response without one emits
     * nothing, and the final failure after the retries is only logged.
     */
    private void fetchUserInfoAndRating() {

        addSubscription(apiHelper.userDataAndRating()
                .retry(USER_INFO_RETRY_COUNT)
                .map((response) -> (ShopRating) response.item(Handler.SHOP_RATING))
                .filter(shopRating -> shopRating != null)
                .compose(scheduler.apply())
                .subscribe(view()::navToShopRating, (error) -> {

                    timber.d(TAG, "failed to get shop rating");

                }));
    }

    /**
     * The token stream is subscribed before the refresh is requested, so a token delivered in
     * response reaches the handler, which registers it for tracking and sends it to the server.
     */
    private void initFcm() {
        addSubscription(view().tokenRefreshEvent()
                .subscribe((token) -> {
                    trackingHelper.registerGcm(token);
                    updateDeviceToken(token);
                }));

        view().refreshToken();
    }

    /**
     * A null token is skipped. The server's reply and any error are both ignored.
     */
    private void updateDeviceToken(String token) {

        if (token == null) {
            return;
        }

        addSubscription(apiHelper.updateDeviceToken(token)
                .compose(scheduler.apply())
                .subscribe((response) -> {
                    // nothing
                }, (error) -> {
                    // nothing
                }));
    }

    /**
     * Every item first closes the drawer. The invite item is only tracked. Payment methods
     * receives the latest user, which is null if none has been emitted yet.
     */
    private void navigationItemSelected(MenuItem menuItem) {

        view().closeDrawer();

        switch (menuItem.getItemId()) {
            case R.id.drawer_item_addresses:
                trackingHelper.savedAddressesClicked();
                view().navToAddresses();
                break;

            case R.id.drawer_item_payment_methods:
                trackingHelper.paymentMethodsClicked();
                view().navToPaymentMethods(userInfoSubject.getValue());
                break;

            case R.id.drawer_item_history:
                trackingHelper.orderHistoryClicked();
                view().navToOrderHistory();
                break;

            case R.id.drawer_item_promo_code:
                trackingHelper.promoCodeClicked();
                view().navToPromoCode();
                break;

            case R.id.drawer_item_settings:
                trackingHelper.settingsClicked();
                view().navToSettings();
                break;

            case R.id.drawer_item_feedback:
                trackingHelper.sendUsFeedbackClicked();
                view().sendFeedback();
                break;

            case R.id.drawer_item_invite:
                trackingHelper.inviteYourFriendsClicked();
                break;

            case R.id.drawer_item_work_for_landano:
                view().navToWorkForLandano();
                break;

             case R.id.drawer_item_club:
                view().navToClub();
                break;

             case R.id.scan_qr:
                 trackingHelper.scanQrClicked();
                 view().navToQrScanner();
                break;

            case R.id.menu_filter:
                view().navToExplore();
                break;
        }
    }

    /**
     * Returns the same TAG constant used for logging in fetchUserInfoAndRating.
     */
    @Override public String tag() {
        return TAG;
    }
}
