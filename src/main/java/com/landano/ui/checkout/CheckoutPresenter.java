/*
 * Drives the checkout screen by loading the user's info, saved addresses and the server's checkout
 * quote, then pushing the results into a CheckoutState whose subjects the view renders. Each fetch
 * emits one CheckoutResult and its selected OrderSummary through two PublishSubjects, which the
 * bind methods fan out into club, subtotals, tender, tip, total, ETA and alcohol state. The active
 * tender id decides which summary in a result is used, and a changed tender, tip, address, club or
 * cart triggers a forced refetch. Submitting runs a fixed chain: validation, an alcohol or ETA
 * dialog, an optional PIN, then the order call with a duplicate-order approval loop.
 */
package com.landano.ui.checkout;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.landano.components.order.OrderSession;
import com.landano.data.ActivityResult;
import com.landano.data.Intents;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.data.model.OrderTotal;
import com.landano.data.model.TipModel;
import com.landano.data.tip.TipSelectionOption;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;
import com.landano.ui.addresses_list.AddressesActivity;
import com.landano.ui.base.SessionPresenter;
import com.landano.ui.checkout.scan_id.RecognitionResultWrapper;
import com.landano.ui.checkout.scan_id.ScanDocumentHelper;
import com.landano.ui.checkout.tip_selection.TipSelectionActivity;
import com.landano.ui.payment_methods_list.PaymentMethodsActivity;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.generators.OrderGenerator;
import landano.api.model.Address;
import landano.api.model.CheckoutResult;
import landano.api.model.OrderApproval;
import landano.api.model.OrderProgress;
import landano.api.model.OrderSummary;
import landano.api.model.PinResult;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.SubTotal;
import landano.api.model.Tender;
import landano.api.model.TipSettings;
import landano.api.model.UserInfo;
import landano.api.model.catalog.CartItem;

import timber.log.Timber;

/**
 * Holds view-independent state between view attachments; the bind and fetch work is repeated in
 * onTakeView each time a view is taken.
 */
public class CheckoutPresenter extends SessionPresenter<CheckoutView> {
    /**
     * Set by initState so shop, cart and address are seeded from the session only on the first
     * view attachment of this presenter.
     */
    private boolean initialized;
    /**
     * Handed to the view in onTakeView; its subjects' current values are read back as the source
     * of truth when ordering and validating.
     */
    private final CheckoutState state = new CheckoutState();
    private final ApiHelper apiHelper;
    private final TrackingHelper trackingHelper;
    private final Timber.Tree timber;
    private final DbHelper dbHelper;
    private final SchedulerProvider scheduler;
    private final TotalValueCalculator totalValueCalculator;
    /**
     * PublishSubject does not replay, so subscribers must be bound before fetchCheckout emits or
     * they miss that result.
     */
    private final PublishSubject<CheckoutResult> checkoutResult = PublishSubject.create();
    private final PublishSubject<OrderSummary> orderSummary = PublishSubject.create();
    private final ScanDocumentHelper scanDocumentHelper;
    /**
     * Limits the one-off checkout screen analytics event to the first successful fetch of this
     * presenter.
     */
    private boolean checkoutEventSent = false;
    private final Preference<Boolean> disableLandanoPref;

    /**
     * Chooses which OrderSummary and allowed tender are used; null until verifyDefaultTender picks
     * the first allowed tender or the user selects one.
     */
    @Nullable private Long activeTenderId;
    /**
     * Summary matching the active tender from the latest successful fetch; passed to tracking, tip
     * selection and order progress navigation.
     */
    @Nullable private OrderSummary activeSummary;
    /**
     * Updated from each checkout result and read at submit time to decide whether the ETA warning
     * is shown before ordering.
     */
    private boolean showEtaWarning;
    private boolean containsAlcohol;
    /**
     * Assigned inside fetchCheckout, so PIN checks, campus ids and tracking depend on that fetch
     * having reached the address step.
     */
    private UserInfo userInfo;
    public static final String TAG = "CheckoutPresenter";

    private final Gson gson;

    @Inject
    public CheckoutPresenter(
            ApiHelper apiHelper,
            TrackingHelper trackingHelper,
            Timber.Tree timber,
            DbHelper dbHelper,
            SchedulerProvider scheduler,
            OrderSession orderSession,
            Gson gson,
            TotalValueCalculator totalValueCalculator, ScanDocumentHelper scanDocumentHelper,
            @Named("disable_landano") Preference<Boolean> disableLandanoPref) {
        super(orderSession);
        this.apiHelper = apiHelper;
        this.trackingHelper = trackingHelper;
        this.timber = timber;
        this.dbHelper = dbHelper;
        this.scheduler = scheduler;
        this.gson = gson;
        this.totalValueCalculator = totalValueCalculator;
        this.scanDocumentHelper = scanDocumentHelper;
        this.disableLandanoPref = disableLandanoPref;
    }

    @Override
    public String tag() {
        return TAG;
    }

    /**
     * Binding runs before fetchCheckout because the PublishSubjects drop emissions that have no
     * subscriber yet.
     */
    @Override
    protected void onTakeView(CheckoutView view) {
        trackingHelper.screenCheckout(view.getAppContext(), orderSession);
        view.takeState(state);
        showGoToGrubhubActivityIfNeeded();
        // Re-attaching a view keeps the previously seeded shop, cart and address instead of
        // resetting them from the session.
        if (!initialized) {
            initState();
        }
        bindClub();
        bindTender();
        bindSubTotals();
        bindTip();
        bindOrderTotal();
        bindPinCode();
        bindEta();
        bindComment();
        bindContainsAlcohol();
        bindShowEtaWarning();
        // Unforced, so a re-attached view with an existing order total does not reload; activity
        // results below may still force a refetch.
        fetchCheckout();
        bindUiEvents();
        handleActivityResult();
        showCoBrandingInGHShops();
    }

    private void showCoBrandingInGHShops(){
        // Each link is checked so a missing session or shop turns co-branding off rather than
        // throwing.
        boolean isGHShop = orderSession != null && orderSession.shop() != null && orderSession.shop().isGHShop();

        view().showCoBranding(isGHShop);
    }

    private void bindContainsAlcohol() {
        addSubscription(checkoutResult.map(CheckoutResult::containsAlcohol)
                .subscribe(aBoolean -> containsAlcohol = aBoolean));
    }

    private void bindShowEtaWarning() {
        addSubscription(checkoutResult.map(CheckoutResult::warnUserHighEta)
            .subscribe(aBoolean -> showEtaWarning = aBoolean));
    }

    /**
     * Saving the typed comment into the session lets bindComment restore it when the view is taken
     * again.
     */
    @Override
    protected void onDropView() {
        orderSession.setComment(view().commentText());
    }

    @Override
    protected void handleSessionFailure() {
        view().navToMain();
    }

    /**
     * Emits the first club subtotal of each summary, or null when none matches, which clears the
     * club row; switchMap drops an unfinished lookup when a newer summary arrives.
     */
    private void bindClub() {
        addSubscription(
                orderSummary
                        .switchMap(summary ->
                                Observable.from(summary.subTotalsList())
                                        .firstOrDefault(null, SubTotalFilter.clubOnly())
                        )
                        .subscribe(state.club()::onNext));
    }

    private void bindEta() {
        addSubscription(
                checkoutResult
                        .map(CheckoutResult::eta)
                        .subscribe(state.eta()::onNext));
    }

    /**
     * Only a non-empty saved comment is pushed, so an empty one leaves whatever the state already
     * holds.
     */
    private void bindComment(){
        String orderSessionComment = orderSession.comment();
        if (!TextUtils.isEmpty(orderSessionComment)) {
            state.comment().onNext(orderSessionComment);
        }
    }

    /**
     * Each PIN the view reports starts a fresh unapproved order attempt.
     */
    private void bindPinCode() {
        addSubscription(
                view().pinCodeEnters()
                        .subscribe(pinResult -> order(pinResult, false)));
    }

    /**
     * Builds the order from the current state values and the session, so tip, order total, tender
     * and, for delivery, address must already be filled by a completed fetch.
     */
    private void order(@Nullable PinResult pinResult, final boolean isApproved) {
        BigDecimal amountApproved;
        BigDecimal tip = state.tip().getValue().tip();
        try {
            // skip the leading currency sign
            amountApproved = new BigDecimal(state.orderTotal().getValue().value().substring(1));
        } catch (NumberFormatException ex) {
            timber.e(ex, "Could not convert order total to decimal");
            amountApproved = null;
        }
        // A zero tip is sent as null, so no tip field is set when the tip is zero or tips are
        // unavailable.
        final OrderGenerator.Builder builder = OrderGenerator.builder()
                .gson(gson)
                .items(orderSession.cart())
                .shopId(orderSession.shop().id())
                .serviceType(orderSession.serviceType())
                .tender(state.tender().getValue())
                .pinResult(pinResult)
                .comment(view().commentText())
                .amountApproved(amountApproved)
                .tip(BigDecimal.ZERO.equals(tip) ? null : tip)
                .promptAnswers(orderSession.promptAnswers())
                .isApproved(isApproved);
        // Pickup orders carry no address id; delivery reads the address currently held in state.
        if (orderSession.serviceType() == ServiceType.DELIVERY) {
            builder.addressId(state.address().getValue().id());
        }
        state.loading().onNext(true);
        addSubscription(apiHelper.order(builder.build())
                .compose(scheduler.apply())
                .doOnError(throwable -> state.loading().onNext(false))
                .subscribe(response -> {
                    // Approval handling is skipped on the confirmed retry, which is sent with
                    // isApproved true, so the user cannot be asked twice about the same duplicate.
                    if (!isApproved && handleOrderApproval(response, pinResult)) {
                        return;
                    }
                    trackingHelper.orderInProgress(orderSession);
                    state.loading().onNext(false);
                    final OrderProgress orderProgress = (OrderProgress) response.item(Handler.ORDER_PROGRESS);
                    // A successful response with an order progress item but a non-empty error
                    // string counts as a server-side rejection, not an unexpected failure.
                    if (response.isSuccessful() && orderProgress != null) {
                        if (TextUtils.isEmpty(orderProgress.error())) {
                            handleSuccess(orderProgress);
                        } else {
                            handleError(orderProgress.internalOrderId(), orderProgress.error());
                        }
                    } else {
                        handleUnexpectedError(response);
                    }
                }, this::handleException));
    }

    private void handleSuccess(final OrderProgress orderProgress) {
        view().navToOrderProgress(orderSession.shop().id(), orderProgress, activeSummary);
    }

    private void handleUnexpectedError(final LandanoResponse response) {
        view().showOrderFailed();
        trackingHelper.orderFailed(null, "Order failed while calling \"order\" handler, raw response: " + response.responseString(), orderSession);
    }

    private void handleException(Throwable e) {
        view().showOrderFailed();
        trackingHelper.orderFailed(null, "Order failed with an Exception: " + e.toString(), orderSession);
        timber.e(e, "Exception occurred while trying to perform order");
    }

    /**
     * Refreshes the checkout after a rejection so the screen shows current prices and tenders
     * before the user retries.
     */
    private void handleError(Long internalOrderId, String error) {
        view().showOrderFailed(error);
        fetchCheckout(true);
        trackingHelper.orderFailed(internalOrderId, error, orderSession);
    }

    /**
     * Returns true when the response carries an order approval item, meaning the server saw a
     * possible duplicate; confirming resends the same PIN result as approved, while the other
     * choice opens the existing order's status.
     */
    private boolean handleOrderApproval(final LandanoResponse response, final PinResult pinResult) {
        final OrderApproval orderApproval = (OrderApproval) response.item(Handler.ORDER_APPROVAL);
        if (orderApproval != null) {
            trackingHelper.duplicateOrderMessage();
            state.loading().onNext(false);
            view().confirmOrder(orderApproval,
                    () -> order(pinResult, true),
                    () -> {
                        view().navToOrderStatus(orderApproval.orderId(), orderSession.shop().id());
                    }
            );
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tip priority for each summary: zero when tips are unavailable, else the tip stored in the
     * session, else the default. For a "p" type, a total of 20.00 with a default of 15 gives 20.00
     * × 15 / 100 = 3.00; other types use the default as a fixed amount.
     */
    private void bindTip() {
        addSubscription(orderSummary
                .subscribe(orderSummary -> {
                    final TipSettings tipSettings = orderSummary.tipSettings();
                    final TipModel.Builder tipModelBuilder = TipModel.builder().settings(tipSettings);
                    if (!tipSettings.isAvailable()) {
                        tipModelBuilder.tip(BigDecimal.ZERO);
                    } else if (orderSession.tip() != null) {
                        tipModelBuilder.tip(orderSession.tip());
                    } else {
                        if ("p".equals(tipSettings.type())) {
                            tipModelBuilder.tip(new BigDecimal(orderSummary.total().value())
                                    .multiply(tipSettings.defaultTip())
                                    .divide(BigDecimal.valueOf(100), 2));
                        } else {
                            tipModelBuilder.tip(tipSettings.defaultTip());
                        }
                    }
                    state.tip().onNext(tipModelBuilder.build());
                }));
    }

    /**
     * Consumes the pending result so each returned activity is handled once, even across view
     * re-attachments.
     */
    private void handleActivityResult() {
        final ActivityResult activityResult = view().consumeActivityResult();
        if (activityResult == null) return;
        switch (activityResult.requestCode()) {
            case Intents.REQUEST_CODE_SELECT_TENDER:
                handleSelectTenderResult(activityResult);
                break;
            case Intents.REQUEST_CODE_SELECT_TIP:
                handleSelectTipResult(activityResult);
                break;
            case Intents.REQUEST_CODE_SELECT_ADDRESS:
                handleAddressResult(activityResult);
                break;
            case Intents.REQUEST_CODE_CLUB:
                handleClubResult(activityResult);
                break;
            case Intents.REQUEST_CODE_PROMO_CODE:
                handlePromoCodeResult(activityResult);
                break;
            case Intents.REQUEST_CODE_SCAN_ID:
                handleScanIDResult(activityResult);
                break;
            default:
                // no-op
        }
    }

    private void handlePromoCodeResult(ActivityResult activityResult) {
        // Refetches only when the promo screen reports that a code was obtained.
        if (activityResult.isResultOk() && activityResult.data().getBooleanExtra("got promo code", false)) {
            fetchCheckout(true);
        }
    }

    private void handleScanIDResult(ActivityResult activityResult) {
        // An expired document is rejected before the age check; only a valid document from someone
        // over 21 goes on to placeOrder, skipping the ETA warning.
        if (activityResult.isResultOk()) {
            scanDocumentHelper.parseIdResultData(new RecognitionResultWrapper(activityResult.data()));
            if (scanDocumentHelper.dateExpired()) {
                view().showOutDatedIdDialog();
            } else if (scanDocumentHelper.over21()) {
                placeOrder();
            } else {
                view().showUnder21Dialog();
            }
        }
    }

    private void handleClubResult(ActivityResult activityResult) {
        if (activityResult.isResultOk()) {
            // Clears the club row at once so stale club data is not shown while the forced refetch
            // runs.
            state.club().onNext(null);
            fetchCheckout(true);
        }
    }

    private void handleAddressResult(ActivityResult activityResult) {
        if (activityResult.isResultOk()) {
            final Address address = AddressesActivity.extractResult(activityResult.data());
            // Stored in the session as well as in state, since the checkout request is built from
            // the session.
            orderSession.setDeliveryAddress(address);
            state.address().onNext(address);
            fetchCheckout(true);
        }
    }

    private void handleSelectTipResult(ActivityResult activityResult) {
        if (activityResult.isResultOk()) {
            final TipSelectionOption selectedTip =
                    activityResult.data().getParcelableExtra(TipSelectionActivity.EXTRA_OPTION);
            // Saving the tip in the session makes bindTip reuse it on later refetches instead of
            // recomputing the default.
            orderSession.setTip(selectedTip.price());
            final TipModel previousTipModel = state.tip().getValue();
            state.tip().onNext(
                previousTipModel.toNewBuilder()
                    .tip(selectedTip.price())
                    .build());
        }
    }

    private void handleSelectTenderResult(ActivityResult activityResult) {
        if (activityResult.isResultOk()) {
            final Tender tender = PaymentMethodsActivity.extractResult(activityResult.data());
            // The new id makes the next fetch's extractOrderSummary and bindTender pick this
            // tender's summary and entry.
            activeTenderId = tender.id();
            state.tender().onNext(tender);
        }
        // Refetches whatever the result code, so cancelling the payment picker still refreshes the
        // checkout.
        fetchCheckout(true);
    }

    private void bindUiEvents() {
        addSubscription(view()
                .tenderWrapperClicks()
                .subscribe(s -> view().navToSelectPaymentMethod(orderSession.shop().id(), userInfo.campusId())));
        addSubscription(view()
                .addressWrapperClicks()
                .subscribe(aVoid -> view().navToSelectAddress()));
        addSubscription(view()
                .clubClicks()
                .subscribe(aVoid -> view().navToClub()));
        addSubscription(view()
                .subTotalClicks()
                .subscribe(this::onClickSubTotal));
        addSubscription(view()
                .editClicks()
                .subscribe(aVoid -> onClickEdit()));
        addSubscription(view()
                .removeItemSubject()
                .subscribe(this::removeCartItem));
        addSubscription(view()
                .tipClicks()
                .subscribe(aVoid -> onClickTip()));
        addSubscription(view()
                .closeClicks()
                .subscribe(aVoid -> view().navToCatalog()));
        addSubscription(view()
                .submitClicks()
                .subscribe(aVoid -> onClickSubmit()));
        addSubscription(view()
                .promoCodeWrapperClicks()
                .subscribe(aVoid -> view().navToCheckoutPromoCode()));
        addSubscription(view()
                .continueWithOrderClicks()
                .subscribe(aVoid -> {
                    trackingHelper.etaContinueWithOrder();
                    placeOrder();
                }));
        addSubscription(view()
                .chooseDiffShopClicks()
                .subscribe(aVoid -> {
                    trackingHelper.etaOtherRestaurant();
                    view().navToMain();
                }));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one error at a
     * time: tender, then address, then minimum, then card requirement.
     */
    private void onClickSubmit() {
        if (!validateTender()) return;
        if (!validateAddress()) return;
        if (!validateOrderMinimum()) return;
        if (!validateCreditCardRequired()) return;

        trackingHelper.tapToPayPressed(orderSession, activeSummary, userInfo);
        // Alcohol orders go through the over-21 dialog instead of the ETA warning; the ID scan
        // result later calls placeOrder directly.
        if (containsAlcohol) {
            view().showOver21Dialog();
        } else {
            showEtaWarnIfNeededAndOrder();
        }
    }

    private void showEtaWarnIfNeededAndOrder() {
        if(showEtaWarning){
            trackingHelper.etaMessage();
            view().showEtaWarning();
        } else{
            placeOrder();
        }
    }

    /**
     * With a PIN set, the order is not sent here; the entered PIN returns through pinCodeEnters in
     * bindPinCode, and the callback handles the forgot-PIN path.
     */
    private void placeOrder() {
        if (userInfo.hasPin()) {
            view().requestPinCode(() -> {
                    trackingHelper.forgotPinCode();
                    view().showForgotPinDialog(this::forgotPin);
            });
        } else {
            order(null, false);
        }
    }

    /**
     * Uses the minimum for the session's service type; with a minimum of 10.00 and a cart of 8.50,
     * compareTo returns 1 and the error shows, while an equal amount passes.
     */
    private boolean validateOrderMinimum(){
        Shop.ServiceInfo info = orderSession.shop().serviceInfo().get(orderSession.serviceType());
        boolean orderAmountMeetsMinimum = (info.minimumAmount().compareTo(orderSession.cartTotal()) <= 0);
        if (!orderAmountMeetsMinimum) {
            view().showMinAmountError(info.minimumAmount(), orderSession.shop().currency());
            return false;
        }
        return true;
    }

    /**
     * On success the tender is cleared, so the next submit stops at validateTender until a payment
     * method is picked again.
     */
    private void forgotPin() {
        addSubscription(apiHelper
                .forgotPin()
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(state.loading()::onNext))
                .map(LandanoResponse::isSuccessful)
                .subscribe(success -> {
                    view().showForgotPinApiResult(success);
                    if (success) {
                        trackingHelper.resetPinCode();
                        state.tender().onNext(null);
                    }
                }, e -> view().showForgotPinApiResult(false)));
    }

    private boolean validateAddress() {
        if (orderSession.serviceType() == ServiceType.DELIVERY && state.address().getValue() == null) {
            view().showAddressIsRequired();
            return false;
        }
        return true;
    }

    private boolean validateTender() {
        if (state.tender().getValue() == null) {
            view().showTenderIsRequired();
            return false;
        }
        return true;
    }

    private boolean validateCreditCardRequired(){
        if(state.creditCardRequired().getValue()){
            view().showCreditCardIsRequired(orderSession.shop().id(), userInfo.campusId());
            return false;
        }
        return true;
    }

    /**
     * Passes the latest summary total so the tip screen can work from the current amount.
     */
    private void onClickTip() {
        final TipModel tipModel = state.tip().getValue();
        view().showTipSelection(tipModel, activeSummary.total().value());
    }

    /**
     * Removing the last item leaves nothing to check out, so the view returns to the catalog;
     * otherwise prices are refetched for the smaller cart.
     */
    private void removeCartItem(final CartItem item) {
        trackingHelper.removeCartItem(item);
        orderSession.removeFromCart(item);
        view().removeCartItemView(item);
        if (orderSession.itemsCount() == 0) {
            view().navToCatalog();
        } else {
            fetchCheckout(true);
        }
    }

    private void onClickEdit() {
        trackingHelper.editCheckoutClicked();
        view().toggleEditMode();
    }

    /**
     * A null type ignores the tap entirely; a description popup and club navigation are
     * independent, so type 1 or 2 with a description does both.
     */
    private void onClickSubTotal(final SubTotal subTotal) {
        final Integer subTotalType = subTotal.type();
        if (subTotalType == null) {
            return;
        }
        if (subTotal.description() != null) {
            view().showDescriptionPopup(subTotal.description());
        }
        if (subTotalType == 1 || subTotalType == 2) {
            view().navToClub();
        }
    }

    /**
     * combineLatest emits only after all three sources have emitted, so no total appears before
     * the first summary and tip; the latest fetched summary is preferred over the one captured
     * when binding.
     */
    private void bindOrderTotal() {
        Observable.combineLatest(
                Observable.just(activeSummary),
                orderSummary,
                state.tip(), (boundSummary, latestSummary, tipModel) -> {
                    if (latestSummary != null) {
                        return createOrderTotal(latestSummary, tipModel);
                    } else {
                        return createOrderTotal(boundSummary, tipModel);
                    }
                })
                .subscribe(state.orderTotal()::onNext);
    }

    /**
     * The title comes from the summary, while the value comes from totalValueCalculator given the
     * summary and the chosen tip.
     */
    private OrderTotal createOrderTotal(final OrderSummary summary, final TipModel tipModel){
        return OrderTotal.builder()
                .title(summary.total().title())
                .value(totalValueCalculator.calculateTotalValue(summary, tipModel))
                .build();
    }

    /**
     * Club subtotals are filtered out here because bindClub shows them in their own row.
     */
    private void bindSubTotals() {
        addSubscription(orderSummary
                .map(OrderSummary::subTotalsList)
                .switchMap(subTotals -> Observable.from(subTotals)
                                    .filter(SubTotalFilter.nonClub())
                                    .toList())
                .compose(scheduler.apply())
                .subscribe(state.subTotals()::onNext));
    }

    /**
     * Pushes the allowed tender whose id matches activeTenderId, or null when none does, which
     * leaves no tender selected.
     */
    private void bindTender() {
        addSubscription(
                checkoutResult.map(CheckoutResult::allowedTenders)
                        .flatMap(tenders ->
                                        Observable.from(tenders)
                                                .filter(tender -> activeTenderId != null && tender.id() == activeTenderId)
                                                .firstOrDefault(null)
                        )
                        .compose(scheduler.apply())
                        .subscribe(state.tender()::onNext));

        // Reads the flag from the summary chosen for the active tender, so switching tenders can
        // change whether a card is required.
        addSubscription(
                checkoutResult
                        .map(this::extractOrderSummary)
                        .map(OrderSummary::isCcRequired)
                        .compose(scheduler.apply())
                        .subscribe(state.creditCardRequired()::onNext));
    }

    private void fetchCheckout() {
        fetchCheckout(false);
    }

    /**
     * Without force, an existing order total means the data is already loaded, so re-attaching a
     * view makes no network call.
     */
    private void fetchCheckout(boolean force) {
        if (state.orderTotal().getValue() != null && !force) {
            return;
        }

        state.loading().onNext(true);
        addSubscription(dbHelper.fetchUserInfo()
                .flatMap(userInfo -> {
                    this.userInfo = userInfo;
                    return apiHelper.addressList();
                })
                .onErrorReturn(throwable -> Collections.emptyList())
                .flatMap(addresses -> {
                    pushDefaultAddress(addresses);
                    return apiHelper.checkout(orderSession);
                })
                .compose(scheduler.apply())
                .subscribe(result -> {
                    // Stored before the null check, so a failed extraction also clears the
                    // previous active summary.
                    activeSummary = extractOrderSummary(result);
                    if (activeSummary == null || result == null) {
                        view().showLoadError();
                        state.loading().onNext(false);
                    } else {
                        // Runs before checkoutResult emits so bindTender's filter sees the default
                        // tender id on the first fetch.
                        verifyDefaultTender(result);
                        checkoutResult.onNext(result);
                        orderSummary.onNext(activeSummary);
                        trackingHelper.calculateOrderReceived(orderSession, activeSummary);
                        if (!checkoutEventSent) {
                            trackingHelper.appboyScreenCheckout(orderSession, activeSummary);
                            checkoutEventSent = true;
                        }
                        state.loading().onNext(false);
                    }
                }, e -> {
                    view().showLoadError();
                    state.loading().onNext(false);
                }));
    }

    /**
     * Reads the named Boolean preference and, only when it is true, loads the first user info and
     * opens the disable screen for that campus; errors are ignored so checkout continues.
     */
    private void showGoToGrubhubActivityIfNeeded() {
        addSubscription(Observable.fromCallable(disableLandanoPref::get)
                .filter(b -> b)
                .flatMap(b -> dbHelper.fetchUserInfo().first())
                .compose(scheduler.apply())
                .subscribe(info -> {
                    if (info != null && info.campusId() != null) {
                        view().navToDisableLandanoActivity(info.campusId());
                    }
                }, e -> {
                    // no-op
                }));
    }

    /**
     * Only for delivery and only when no address is set yet, so a chosen or restored address is
     * never replaced by the first saved one.
     */
    private void pushDefaultAddress(@Nullable List<Address> addresses) {
        if (orderSession.serviceType() != ServiceType.DELIVERY) return;
        if (addresses != null && !addresses.isEmpty() && state.address().getValue() == null) {
            final Address address = addresses.get(0);
            orderSession.setDeliveryAddress(address);
            state.address().onNext(address);
        }
    }

    /**
     * Prefers the summary whose tender id equals the active one; with active id 7 and summary
     * tender ids [3, 7] it returns the second. Otherwise it falls back to the first summary, or
     * null when the list is empty.
     */
    private OrderSummary extractOrderSummary(CheckoutResult checkoutResult) {
        if (activeTenderId != null) {
            for (int i = 0; i < checkoutResult.orderSummaryList().size(); i++) {
                final OrderSummary summary = checkoutResult.orderSummaryList().get(i);
                if (activeTenderId.equals(summary.tenderId())) {
                    return summary;
                }
            }
        }
        if (checkoutResult.orderSummaryList().isEmpty()) {
            return null;
        }
        return checkoutResult.orderSummaryList().get(0);
    }

    /**
     * Picks the first allowed tender only when none is active, so an earlier choice survives
     * refetches.
     */
    private void verifyDefaultTender(final CheckoutResult checkoutResult) {
        if (activeTenderId != null) {
            return;
        }
        if (checkoutResult.allowedTenders().isEmpty()) {
            return;
        }
        activeTenderId = checkoutResult.allowedTenders().get(0).id();
    }

    /**
     * Seeds state from the session; the address is only pushed for delivery, which validateAddress
     * later requires.
     */
    private void initState() {
        state.shop().onNext(orderSession.shop());
        state.cart().onNext(orderSession.cart());
        if (orderSession.serviceType() == ServiceType.DELIVERY) {
            state.address().onNext(orderSession.deliveryAddress());
        }
        initialized = true;
    }
}
