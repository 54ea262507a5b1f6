/*
 * Drives the add-campus-card screen. When the view is attached, it loads the stored user info
 * together with the campus list, asks the view to build the form for the user's campus, and wires
 * the view's submit, skip and error-refresh streams. A valid submit looks up the campus gateway
 * and sends the form values to the payment server; a successful Shibboleth result sends the
 * returned token instead. The userInfo field is filled as a side effect of these reads and is used
 * by submit and handleResponse. A successful add or a skip ends with a CampusCardAddEvent on the
 * bus.
 */
package com.landano.ui.add_campus_card;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pacoworks.rxtuples.RxTuples;
import com.landano.data.ActivityResult;
import com.landano.data.Intents;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.data.events.CampusCardAddEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;
import com.landano.ui.shibboleth.ShibbolethActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.javatuples.Pair;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import landano.api.model.Campus;
import landano.api.model.PaymentServerResponseModel;
import landano.api.model.UserInfo;
import landano.mvp.Presenter;
import landano.payment_server.PaymentServerCallFactory;

public class AddCampusCardPresenter extends Presenter<AddCampusCardView> {

    public static final String TAG = "AddCampusCardPresenter";

    private final RxBus bus;
    private final DbHelper dbHelper;
    private final ApiHelper apiHelper;
    private final SchedulerProvider scheduler;
    private final PaymentServerCallFactory paymentServerCallFactory;
    private final TrackingHelper trackingHelper;
    /**
     * Keeps its latest pair for new subscribers; whatever it emits goes to populateView on the
     * scheduler's threads.
     */
    private final BehaviorSubject<Pair<UserInfo, List<Campus>>> formDataSubject = BehaviorSubject.create();
    /**
     * Set by setUserInfo on each user info read; it stays null until the first read emits, which
     * submit checks for.
     */
    private UserInfo userInfo;

    @Inject
    public AddCampusCardPresenter(RxBus bus, DbHelper dbHelper, ApiHelper apiHelper, SchedulerProvider scheduler,
                                  PaymentServerCallFactory paymentServerCallFactory, TrackingHelper trackingHelper) {
        super();
        this.bus = bus;
        this.dbHelper = dbHelper;
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
        this.paymentServerCallFactory = paymentServerCallFactory;
        this.trackingHelper = trackingHelper;
    }

    @Override
    protected void onTakeView(AddCampusCardView view) {
        trackingHelper.screenAddCampusCard();
        // Starts loading before the click streams are wired, so the progress and error states are
        // set up first.
        initView();
        // validateForm runs first, so invalid input is marked by the view and dropped without a
        // server call.
        addSubscription(view.submitClicks()
                .filter(this::validateForm)
                .subscribe(this::submit));

        addSubscription(view.skipClicks()
                .subscribe(this::skip));

        addSubscription(view.errorRefreshes()
                .subscribe(ignore -> initView()));

        addSubscription(formDataSubject
                .compose(scheduler.apply())
                .subscribe(this::populateView));

        // Runs last, after the streams are wired; consumeActivityResult returns null when there is
        // no pending result.
        handleActivityResult();
    }
    
    /**
     * Hides the error state, then pairs user info emissions with the campus list one by one.
     * Progress shows while loading. A failure in either source shows the loading error, and
     * errorRefreshes calls this method again to retry.
     */
    private void initView() {
        view().toggleErrorLoadingForm(false);
        addSubscription(dbHelper.fetchUserInfo()
                .doOnNext(this::setUserInfo)
                .zipWith(apiHelper.campusList(), RxTuples.toPair())
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(view()::toggleProgress))
                .subscribe(this::populateView, e ->
                        view().toggleErrorLoadingForm(true)));
    }

    private void populateView(Pair<UserInfo, List<Campus>> pair) {
        List<Campus> campuses = pair.getValue1();
        UserInfo info = pair.getValue0();

        // Fields are built only when the view reports none from startup, so a view that already
        // has fields keeps them.
        if (view().startupFormFields() == null) {
            if (info.campusId() == null) {
                view().showNoCampusError();
                return;
            }
            // Emits the field list of each campus whose id equals the user's campus id. For
            // example, campusId 7 with campuses 3 and 7 yields campus 7's fields; with no match
            // the view gets none.
            addSubscription(Observable.from(campuses)
                    .filter(campus -> info.campusId().longValue() == campus.id())
                    .map(Campus::cardFormFields)
                    .subscribe(view()::takeFormFields));
        }
    }

    private void handleActivityResult() {
        ActivityResult result = view().consumeActivityResult();
        if (result == null) {
            return;
        }

        // Request code of the Shibboleth login screen
        if (result.requestCode() == Intents.REQUEST_CODE_SHIBBOLETH) {
            handleShibbolethResult(result);
        }
    }

    private void handleShibbolethResult(ActivityResult result) {
        if (result.isResultOk()) {
            String token = ShibbolethActivity.extractToken(result.data());
            // first() uses just the first campus emission, so the card is added once per result.
            // The user info is read again, as the view can come back before initView's read.
            addSubscription(dbHelper.fetchUserInfo().first()
                    .doOnNext(this::setUserInfo)
                    .flatMap(info -> dbHelper.fetchCampus(info.campusId()).first())
                    .map(Campus::gateway)
                    .flatMap(gatewayId -> addStudentCardShibboleth(gatewayId, token))
                    .compose(scheduler.apply())
                    .compose(LoadingTransformer.apply(view()::toggleProgress))
                    .subscribe(this::handleResponse, t ->
                            view().showUnexpectedError()));
        } else {
            view().showShibbolethError();
        }
    }

    /**
     * The click value is ignored; the result is just the view's own validation.
     */
    private boolean validateForm(Void none) {
        return view().validateForm();
    }

    private void skip(Void none) {
        bus.post(new CampusCardAddEvent());
    }

    /**
     * There are three cases. With no cached user info, it fetches the info and calls submit again.
     * With no campus, it shows the no-campus error. Otherwise it reads the campus's gateway once
     * and sends the view's field values to it.
     */
    private void submit(Void none) {
        if (userInfo == null) {
            fetchUserInfoAndRetry();
        } else if (userInfo.campusId() == null) {
            view().showNoCampusError();
        } else {
            addSubscription(dbHelper.fetchCampus(userInfo.campusId()).first()
                    .map(Campus::gateway)
                    .flatMap(this::addStudentCard)
                    .compose(scheduler.apply())
                    .compose(LoadingTransformer.apply(view()::toggleProgress))
                    .subscribe(this::handleResponse, e ->
                            view().showUnexpectedError()));
        }
    }

    /**
     * Retries submit only for a non-null emission; doOnNext has already cached it, so the retry
     * reaches the campus branch. A failed read shows the form loading error.
     */
    private void fetchUserInfoAndRetry() {
        addSubscription(dbHelper.fetchUserInfo()
                .doOnNext(this::setUserInfo)
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(view()::toggleProgress))
                .subscribe(userInfo -> {
                    if (userInfo != null) {
                        submit(null);
                    }
                }, e -> view().toggleErrorLoadingForm(true)));
    }

    /**
     * On success, the event is posted at once if the user has a PIN; otherwise it waits for the
     * create-PIN dialog's callback. onAddedSuccessfully runs in both cases.
     */
    private void handleResponse(PaymentServerResponseModel response) {
        if (response.isSuccess()) {
            if (userInfo.hasPin()) {
                bus.post(new CampusCardAddEvent());
            } else {
                view().showCreatePinDialog(() -> bus.post(new CampusCardAddEvent()));
            }
            view().onAddedSuccessfully();
        } else {
            handleError(response.reason());
        }
    }

    private Observable<PaymentServerResponseModel> addStudentCard(long gatewayId) {
        // Reads userInfo, so it relies on submit having checked that the field is set.
        return paymentServerCallFactory.addStudentCard(userInfo.email(), gatewayId, view().fieldValues());
    }

    private Observable<PaymentServerResponseModel> addStudentCardShibboleth(long gatewayId, String shibboleth) {
        Map<String, String> shibbolethMap = new HashMap<>();
        // The token takes the place of the form values and is sent under the single key manual_id.
        shibbolethMap.put("manual_id", shibboleth);
        return paymentServerCallFactory.addStudentCard(userInfo.email(), gatewayId, shibbolethMap);
    }

    private void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Tracks the failure, then shows the server's reason, or the generic error when the reason is
     * null or empty.
     */
    private void handleError(@Nullable String error) {
        trackingHelper.errorAddingCampusCard();
        if (TextUtils.isEmpty(error)) {
            view().showUnexpectedError();
        } else {
            view().showError(error);
        }
    }

    @Override
    public String tag() {
        return TAG;
    }
}
