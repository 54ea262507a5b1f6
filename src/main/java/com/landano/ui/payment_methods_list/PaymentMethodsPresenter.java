/*
 * Drives the payment methods screen. It loads the shop's tenders and the campus card form fields,
 * then feeds the list and the pickup and delivery fee sections, and it handles the default,
 * backup, delete and campus card actions. Every successful load or change is pushed into one
 * BehaviorSubject, and three subscribers derive the main list, the pickup-eligible tenders and the
 * delivery-eligible tenders from it, so one emission refreshes all three. onTakeView must run
 * first, because it wires the view's click streams and starts the initial loads. Requests run
 * through scheduler.apply(), and most user-facing requests drive the loading indicator through
 * LoadingTransformer.
 */
package com.landano.ui.payment_methods_list;

import com.pacoworks.rxtuples.RxTuples;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.api.paytools.PaytoolsService;
import com.landano.data.db.DbHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import org.javatuples.Pair;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.model.CardFormField;
import landano.api.model.PaymentMethods;
import landano.api.model.ServiceType;
import landano.api.model.Tender;
import landano.api.model.UserInfo;
import landano.mvp.Presenter;

public class PaymentMethodsPresenter extends Presenter<PaymentMethodsView> {

    public static final String TAG = PaymentMethodsPresenter.class.getSimpleName();

    private final PaytoolsService paytoolsService;
    private final ApiHelper apiHelper;
    private final SchedulerProvider scheduler;
    private final TrackingHelper trackingHelper;
    private final DbHelper dbHelper;

    /**
     * Holds the latest PaymentMethods and, as a BehaviorSubject, replays it to any later
     * subscriber, so streams bound after a load still get the current list. It is written by the
     * initial load, by backup and default changes, and by the reload after a deletion.
     */
    private final BehaviorSubject<PaymentMethods> paymentMethodsSubject = BehaviorSubject.create();

    @Inject
    public PaymentMethodsPresenter(PaytoolsService paytoolsService,
                                   ApiHelper apiHelper,
                                   SchedulerProvider scheduler,
                                   TrackingHelper trackingHelper,
                                   DbHelper dbHelper) {
        this.paytoolsService = paytoolsService;
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
        this.trackingHelper = trackingHelper;
        this.dbHelper = dbHelper;
    }

    @Override
    protected void onTakeView(PaymentMethodsView view) {
        // Selection mode is read from the view before the click streams are wired, so chooser mode
        // already listens for item clicks when the view is taken.
        setSelectionMode(view().selectionMode());
        addSubscription(
                view.adapter().itemLongClicks()
                        .subscribe(this::onLongClickTender));
        addSubscription(
                view.backupTenderClicks()
                        .subscribe(this::onClickBackupTender));
        // A retry from the error state reruns the whole load, which also adds fresh subscriptions
        // to the subject.
        addSubscription(
                view.errorRefreshes()
                        .subscribe(ignore -> bindPaymentMethodsAndBackupTender()));
        addSubscription(
                view.addCampusCardClicks()
                        .subscribe(PaymentMethodsPresenter.this::addCampusCardClick));

        bindPaymentMethodsAndBackupTender();
        bindBalance();
    }

    private void bindPaymentMethodsAndBackupTender() {
        // Clears any earlier error state before the load starts.
        view().toggleErrorLoadingList(false);
        addSubscription(
                paymentMethodsSubject
                        .map(PaymentMethods::tenders)
                        .compose(scheduler.apply())
                        .doOnNext(tenders -> view().toggleEmptyView(tenders.isEmpty()))
                        .subscribe(view().adapter()::setTenders));
        // Filters each emitted list down to tenders allowed for the pickup fee. toList gathers
        // them, so the section gets one list per emission, and that list is empty when none
        // qualify.
        addSubscription(
                paymentMethodsSubject
                        .map(PaymentMethods::tenders)
                        .flatMap(tenders -> Observable.from(tenders)
                                .filter(Tender::isAvailableForPickupFee)
                                .toList())
                        .compose(scheduler.apply())
                        .subscribe(this::populatePickupTenders));
        // Same derivation as the pickup case, using the delivery fee flag.
        addSubscription(
                paymentMethodsSubject
                        .map(PaymentMethods::tenders)
                        .flatMap(tenders -> Observable.from(tenders)
                                .filter(Tender::isAvailableForDeliveryFee)
                                .toList())
                        .compose(scheduler.apply())
                        .subscribe(this::populateDeliveryTenders));
        // zipWith emits only after both calls have produced a value, so the list and the FAB
        // decision arrive together. If either call fails, the whole pair fails. A campus the list
        // does not hold (none supplied reads as 0) gives null fields rather than no value.
        addSubscription(
                apiHelper.paymentMethods(view().shopId())
                        .zipWith(apiHelper.fetchCardFormFieldsForCampus(view().campusId()).defaultIfEmpty(null),
                                RxTuples.<PaymentMethods, List<CardFormField>> toPair())
                        .compose(scheduler.apply())
                        .compose(LoadingTransformer.apply(view()::toggleLoading))
                        .subscribe(
                                this::handleResponse,
                                (throwable) -> {
                                    // On failure the list shows its error state and the FAB is
                                    // still shown.
                                    view().toggleErrorLoadingList(true);
                                    view().showFab(true);
                                })
        );
    }

    /**
     * The list goes into the subject first, which fans out to the adapter and both fee sections.
     * The second value, which may be null through defaultIfEmpty, then decides the FAB.
     */
    private void handleResponse(Pair<PaymentMethods, List<CardFormField>> pair) {
        paymentMethodsSubject.onNext(pair.getValue0());
        showFab(pair.getValue1());
    }

    private void showFab(List<CardFormField> values) {
        // A null or empty field list hides the FAB, and any non-empty list shows it; for example,
        // a list of 2 fields gives true.
        boolean shouldShow = values != null && values.size() > 0;
        view().showFab(shouldShow);
    }

    /**
     * Balances come from a separate request. The resulting map goes to the adapter, and an error
     * simply leaves balances unset.
     */
    private void bindBalance() {
        addSubscription(
                apiHelper.getBalance(view().shopId())
                        .compose(scheduler.apply())
                        .subscribe(
                                tenderBalanceMap -> view().adapter().populateTenderBalance(tenderBalanceMap),
                                throwable -> { }) // no balances to show, no error to throw
        );
    }

    /**
     * Only chooser mode subscribes to item clicks, so a plain tap returns a tender only in that
     * mode. A mode matching neither constant leaves the adapter untouched.
     */
    public void setSelectionMode(int mode) {
        switch (mode) {
            case PaymentMethodsActivity.SELECTION_MODE_NORMAL:
                view().adapter().setSelectionMode(false);
                break;
            case PaymentMethodsActivity.SELECTION_MODE_CHOOSER:
                view().adapter().setSelectionMode(true);
                addSubscription(
                        view().adapter()
                                .itemClicks()
                                .subscribe(this::tenderClicked));
                break;
        }
    }

    private void onClickBackupTender(Pair<Tender, ServiceType> pair) {
        // The pair comes from the view and holds the tender to use as backup and the service type
        // it applies to.
        final long tenderId = pair.getValue0().id();
        final ServiceType serviceType = pair.getValue1();
        final long shopId = view().shopId();
        addSubscription(
                apiHelper.setLandanoTender(tenderId, serviceType, shopId)
                        .compose(scheduler.apply())
                        .compose(LoadingTransformer.apply(view()::toggleLoading))
                        .subscribe(response -> {
                            // A successful response carries the updated PaymentMethods, which
                            // refreshes the list and fee sections through the subject. A refused
                            // response and a thrown error both show the same message.
                            if (response.isSuccessful()) {
                                PaymentMethods paymentMethods
                                        = response.item(Handler.PAYMENT_METHODS);
                                paymentMethodsSubject.onNext(paymentMethods);
                            } else {
                                view().showErrorSettingBackupTender();
                            }
                        }, throwable -> view().showErrorSettingBackupTender())
        );
    }

    private void onLongClickTender(final Tender tender) {
        // Both menu actions capture this tender. Delete passes through a confirmation first, while
        // setting the default goes straight to the request.
        view().showTenderContextMenu(
                () -> setDefaultTender(tender),
                () -> confirmDeleteTender(tender));
    }

    private void confirmDeleteTender(final Tender tender) {
        view().showDeleteTenderConfirmation(() -> deleteTender(tender));
    }

    private void deleteTender(final Tender tender) {
        addSubscription(
                paytoolsService.deletePaytool(tender.paytoolId())
                        .compose(scheduler.apply())
                        .compose(LoadingTransformer.apply(view()::toggleLoading))
                        .subscribe(body -> {
                            // Tracking runs only after the server confirms the delete.
                            trackingHelper.deletePaymentTool(tender);
                            // Drops every row with this paytool id from the adapter, then reloads
                            // the list so the fee sections drop the tender too.
                            view().adapter().removeTendersByPaytool(tender.paytoolId());
                            // The reload shows no loading indicator, and if it fails the list
                            // shows its error state rather than the delete error.
                            addSubscription(
                                    apiHelper.paymentMethods(view().shopId())
                                            .compose(scheduler.apply())
                                            .subscribe(
                                                    paymentMethodsSubject::onNext,
                                                    error -> view().toggleErrorLoadingList(true)));
                        }, throwable -> view().showErrorDeletingTender())
        );
    }

    private void setDefaultTender(final Tender tender) {
        addSubscription(
                apiHelper.setDefaultTender(view().shopId(), tender)
                        .filter(LandanoResponse::isSuccessful)
                        .switchIfEmpty(Observable.error(new RuntimeException("Response not successful")))
                        .map(response -> (PaymentMethods) response.item(Handler.PAYMENT_METHODS))
                        .compose(scheduler.apply())
                        .compose(LoadingTransformer.apply(view()::toggleLoading))
                        .subscribe(
                                paymentMethodsSubject::onNext,
                                throwable -> view().showErrorSettingDefaultTender())
        );
    }

    private void tenderClicked(final Tender tender) {
        // Tracks the pick, then hands the tender back to the caller and closes the screen.
        trackingHelper.tenderSelected(tender.id(), tender.tenderType());
        view().setResultAndFinish(tender);
    }

    private void populatePickupTenders(List<Tender> tenders) {
        // The list is already in memory, so toBlocking returns at once. The lookup picks the first
        // tender marked as the pickup fee tender, or null if there is none; for example, [A, B]
        // with only B marked gives B.
        final Tender pickupFeeTender = Observable.from(tenders)
                .filter(Tender::isPickupFeeTender)
                .toBlocking()
                .firstOrDefault(null);
        view().setFeesTender(pickupFeeTender, tenders, ServiceType.PICKUP);
    }

    private void populateDeliveryTenders(List<Tender> tenders) {
        // Same lookup as the pickup case, for the delivery fee tender.
        final Tender deliveryFeeTender = Observable.from(tenders)
                .filter(Tender::isDeliveryFeeTender)
                .toBlocking()
                .firstOrDefault(null);
        view().setFeesTender(deliveryFeeTender, tenders, ServiceType.DELIVERY);
    }

    @Override
    public String tag() {
        return TAG;
    }

    private void addCampusCardClick(Void option) {
        // Reads the stored user info. A missing user, a missing campus id or a read error all show
        // the no-campus error.
        addSubscription(
                dbHelper.fetchUserInfo()
                        .compose(scheduler.apply())
                        .compose(LoadingTransformer.apply(view()::toggleLoading))
                        .subscribe(
                                PaymentMethodsPresenter.this::handleResponse,
                                throwable -> view().showNoCampusError()
                        )
        );
    }

    /**
     * Overloads the Pair version above; the method reference in addCampusCardClick selects this
     * one by its UserInfo argument. Only a stored campus id opens the add campus card screen.
     */
    private void handleResponse(UserInfo userInfo) {
        if (userInfo == null || userInfo.campusId() == null) {
            view().showNoCampusError();
        } else {
            view().navToAddCampusCard();
        }
    }

}
