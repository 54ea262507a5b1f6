/*
 * Runs the add-card screen: it wires the view's skip and submit click streams, loads the stored
 * user to show their name, and on a valid submit sends the card fields plus the user's email to
 * the payment server. Skipping and a successful add both end with a CreditCardAddEvent posted on
 * the bus. userInfo is cached from the ongoing user stream and read later by handleResponse to
 * decide whether a create-PIN dialog comes before that event. Each subscription is handed to
 * addSubscription.
 */
package com.landano.ui.add_credit_card;

import android.text.TextUtils;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.db.DbHelper;
import com.landano.data.events.CreditCardAddEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.PaymentServerResponseModel;
import landano.api.model.UserInfo;
import landano.mvp.Presenter;
import landano.payment_server.PaymentServerCallFactory;

public class AddCreditCardPresenter extends Presenter<AddCreditCardView> {
    public static final String TAG = "AddCreditCardPresenter";
    private final PaymentServerCallFactory paymentServerCallFactory;
    private final SchedulerProvider schedulerProvider;
    private final DbHelper dbHelper;
    /**
     * Filled by the fetchUserInfo stream started in onTakeView and replaced on each emission; it
     * stays null until the first user row arrives, and handleResponse reads it.
     */
    private UserInfo userInfo;
    private final RxBus bus;
    private final TrackingHelper trackingHelper;

    @Inject
    public AddCreditCardPresenter(PaymentServerCallFactory paymentServerCallFactory,
                                  SchedulerProvider schedulerProvider,
                                  DbHelper dbHelper,
                                  RxBus bus,
                                  TrackingHelper trackingHelper) {
        this.paymentServerCallFactory = paymentServerCallFactory;
        this.schedulerProvider = schedulerProvider;
        this.dbHelper = dbHelper;
        this.bus = bus;
        this.trackingHelper = trackingHelper;
    }

    @Override
    protected void onTakeView(AddCreditCardView view) {
        trackingHelper.screenAddCreditCard();
        // Skip is not validated; every click tracks the skip and posts the event.
        addSubscription(view.skipClicks()
                .subscribe(this::skip));

        // Clicks for which the view's validate() returns false are dropped, so submit only runs on
        // a form the view accepts.
        addSubscription(view.submitClicks()
                .filter(this::validateForm)
                .subscribe(this::submit));
        // This stream stays subscribed, so later changes to the stored user update both the cached
        // userInfo and the displayed name.
        addSubscription(dbHelper.fetchUserInfo()
                .doOnNext(this::setUserInfo)
                .map(UserInfo::fullName)
                .compose(schedulerProvider.apply())
                .subscribe(view::setTextName));

        // Submits immediately when the view asks for it, still going through validation first;
        // null fills the unused Void argument.
        if (view.shouldSubmitOnResume() && validateForm(null)) {
            submit(null);
        }
    }

    private void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private void skip(Void aVoid) {
        trackingHelper.onBoardingSkipAddCreditCard();
        bus.post(new CreditCardAddEvent());
    }

    private boolean validateForm(Void aVoid) {
        return view().validate();
    }

    private void submit(Void aVoid) {
        // first() takes a single user row, so a later database change cannot trigger a second card
        // request from the same submit.
        addSubscription(dbHelper.fetchUserInfo().first()
                .map(UserInfo::email)
                .flatMap(this::addCreditCard)
                .compose(schedulerProvider.apply())
                .compose(LoadingTransformer.apply(view()::toggleProgress))
                .subscribe(
                        this::handleResponse,
                        e -> {
                            // Any error in the chain lands here, including a NumberFormatException
                            // thrown while parsing the expiry in addCreditCard, because RxJava
                            // routes exceptions thrown in flatMap to onError.
                            trackingHelper.errorAddingCreditCard();
                            view().showUnexpectedError();
                        }));
    }

    private void handleResponse(PaymentServerResponseModel response) {
        if (response.isSuccess()) {
            // With a PIN the event is posted at once; without one it is posted only when the
            // dialog's success callback runs.
            if (userInfo.hasPin()) {
                bus.post(new CreditCardAddEvent());
            } else {
                view().showCreatePinDialog(() -> bus.post(new CreditCardAddEvent()));
            }
            // Called in both PIN branches, right after posting the event or showing the dialog.
            view().onAddedSuccessfully();
        } else {
            trackingHelper.errorAddingCreditCard();
            // A null or empty reason falls back to the generic error message.
            if (!TextUtils.isEmpty(response.reason())) {
                view().showServerError(response.reason());
            } else {
                view().showUnexpectedError();
            }
        }
    }

    private Observable<PaymentServerResponseModel> addCreditCard(String email) {
        // The expiry must be two integers around a slash: "12/34" splits into "12" and "34",
        // giving month 12 and year 34, passed on as typed with no century added. Text after a
        // second slash is ignored; a missing slash or non-numeric part throws.
        String[] expiration = view().getExpiry().split("/");
        int expMonth = Integer.parseInt(expiration[0]);
        int expYear = Integer.parseInt(expiration[1]);
        return paymentServerCallFactory.addCreditCard(
                email, view().getCvv(), view().getCardNumber(), expMonth, expYear, view().getZipCode());
    }

    @Override
    public String tag() {
        return TAG;
    }
}
