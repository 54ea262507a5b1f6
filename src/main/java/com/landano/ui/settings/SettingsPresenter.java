/*
 * Presenter for the account settings screen. It keeps each editable setting in a subject that
 * replays its latest value. On the first attach it fills these subjects once from the stored user
 * record, and on every attach it renders them and feeds the view's edits and other screens'
 * results back into the same subjects. When the view is dropped, the current values are sent to
 * the server unless a sign-out has completed. Sign-out tears down the bindings, clears session
 * data and sets the flag that skips that save.
 */
package com.landano.ui.settings;

import android.telephony.PhoneNumberUtils;

import com.f2prateek.rx.preferences2.Preference;
import com.landano.data.ActivityResult;
import com.landano.data.Intents;
import com.landano.data.PrefsHelper;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;
import com.landano.ui.affiliation_list.SettingsAffiliationList;
import com.landano.ui.campus_list.CampusListActivity;
import com.landano.ui.phone_verification.PhoneVerificationActivity;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import landano.api.LandanoResponse;
import landano.api.model.Campus;
import landano.api.model.SchoolAffiliation;
import landano.api.model.UserInfo;
import landano.mvp.Presenter;

import timber.log.Timber;

public class SettingsPresenter extends Presenter<SettingsView> {

    public static final String TAG = "SettingsPresenter";

    private final ApiHelper apiHelper;
    private final DbHelper dbHelper;
    private final SchedulerProvider scheduler;
    private final Timber.Tree timberTree;
    private final TrackingHelper trackingHelper;
    private final PrefsHelper prefsHelper;
    private final Preference<String> schoolAffiliationPreference;

    /**
     * Each BehaviorSubject keeps the latest value across detach and reattach, so a newly bound
     * view gets it at once and onDropView can read it with getValue(); before the first emission
     * getValue() returns null.
     */
    private final BehaviorSubject<String> email = BehaviorSubject.create();
    private final BehaviorSubject<String> name = BehaviorSubject.create();
    private final BehaviorSubject<String> phone = BehaviorSubject.create();
    private final BehaviorSubject<Campus> campus = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> emailReceipts = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> smsNotifications = BehaviorSubject.create();

    /**
     * Guards the one-time load in onTakeView, so a later attach does not fetch the stored record
     * again and overwrite edits already pushed into the subjects.
     */
    private boolean initialized = false;
    /**
     * Set only after session data was cleared successfully; onDropView reads it to skip saving
     * settings for a user who has signed out.
     */
    private boolean isSigningOut = false;

    @Inject
    public SettingsPresenter(ApiHelper apiHelper, DbHelper dbHelper, SchedulerProvider scheduler,
                             Timber.Tree timberTree, TrackingHelper trackingHelper,
                             PrefsHelper prefsHelper,
                             @Named("school_affiliation")
                             Preference<String> schoolAffiliationPreference) {
        this.apiHelper = apiHelper;
        this.dbHelper = dbHelper;
        this.scheduler = scheduler;
        this.timberTree = timberTree;
        this.trackingHelper = trackingHelper;
        this.prefsHelper = prefsHelper;
        this.schoolAffiliationPreference = schoolAffiliationPreference;
    }

    @Override
    protected void onTakeView(final SettingsView view) {
        if (!initialized) {
            trackingHelper.screenSettings();

            // Fans one user record out to the per-field subjects. It does not replay, so every map
            // subscription is attached here before the fetch below can emit.
            PublishSubject<UserInfo> userInfo = PublishSubject.create();

            addSubscription(userInfo.map(UserInfo::email)
                    .subscribe(email::onNext));

            addSubscription(userInfo.map(UserInfo::fullName)
                    .subscribe(name::onNext));

            addSubscription(userInfo.map(UserInfo::phoneNumber)
                    .subscribe(phone::onNext));

            addSubscription(userInfo.map(UserInfo::emailReceipts)
                    .subscribe(emailReceipts::onNext));

            addSubscription(userInfo.map(UserInfo::smsNotifications)
                    .subscribe(smsNotifications::onNext));

            // A null campus id emits null instead of querying the database, so the campus subject
            // still receives a value for users without a campus.
            Observable<Campus> getCampus = userInfo.map(UserInfo::campusId)
                    .flatMap(campusId -> {
                        if (campusId == null) {
                            return Observable.just(null);
                        } else {
                            return dbHelper.fetchCampus(campusId);
                        }
                    })
                    .compose(scheduler.apply());
            addSubscription(getCampus.subscribe(campus::onNext));

            // take(1) seeds the subjects only from the first stored record; after that, user edits
            // and activity results drive them. The deep-link check runs after the record is
            // pushed, so the notification screen opens once the data has loaded.
            addSubscription(dbHelper.fetchUserInfo()
                    .take(1)
                    .compose(scheduler.apply())
                    .subscribe(user -> {
                        userInfo.onNext(user);

                        if (view().openPushSettingsDeepLink()) {
                            view().startNotificationPreferencesActivity();
                        }
                    }));

            initialized = true;
        }

        // Runs before the bindings, so an affiliation picked on another screen is already written
        // to the preference when bindAffiliation reads it.
        handleActivityResult();

        // These bindings run on every attach, not only the first, because each one subscribes to
        // methods of the current view().
        bindEmail();
        bindName();
        bindPhone();
        bindCampus();
        bindAffiliation();
        bindEmailReceipts();
        bindSmsNotifications();
        bindNotificationsPreferences();
        bindUiEvents();
    }

    @Override
    protected void onDropView() {
        if (!isSigningOut) {
            // The campus is sent as its id, or null when none is selected. The phone number is
            // reduced to its dialable characters by stripSeparators before tracking and sending.
            Long campusId = campus.getValue() == null ? null : campus.getValue().id();
            String name = this.name.getValue();
            String phone = PhoneNumberUtils.stripSeparators(this.phone.getValue());
            Boolean emailReceipts = this.emailReceipts.getValue();
            Boolean smsNotifications = this.smsNotifications.getValue();

            trackingHelper.submitSettings(name, phone, campusId, emailReceipts);

            // The save subscription is not registered through addSubscription. Its outcome is
            // reported only by SaveSettingsSubscriber, which logs it.
            apiHelper.updateSettings(name, phone, emailReceipts, smsNotifications, campusId)
                    .onErrorReturn(null)
                    .compose(scheduler.apply())
                    .subscribe(new SaveSettingsSubscriber(timberTree));
        }
        super.onDropView();
    }

    @Override
    public String tag() {
        return TAG;
    }

    private void bindEmail() {
        addSubscription(email.distinctUntilChanged()
                .subscribe(view()::renderEmail));
    }

    /**
     * distinctUntilChanged stops values that come from the view's own nameChanges from being
     * rendered back into the field unchanged. The other field bindings follow the same pattern.
     */
    private void bindName() {
        addSubscription(name.distinctUntilChanged()
                .subscribe(view()::renderName));
    }

    private void bindPhone() {
        addSubscription(phone.distinctUntilChanged()
                .subscribe(view()::renderPhone));
    }

    private void bindCampus() {
        addSubscription(campus.distinctUntilChanged()
                .subscribe(view()::renderCampus));
    }

    private void bindAffiliation() {
        // Reads the stored affiliation name once per attach rather than observing it. Later
        // changes reach the view through updateAffiliation, which renders them directly.
        addSubscription(Observable.fromCallable(schoolAffiliationPreference::get)
                .compose(scheduler.apply())
                .subscribe(schoolAffiliation -> {
                    view().renderAffiliation(schoolAffiliation);
                    view().saveAffiliation(schoolAffiliation);
                }));
    }

    private void bindEmailReceipts() {
        addSubscription(emailReceipts.distinctUntilChanged()
                .subscribe(view()::renderEmailReceipts));
    }

    private void bindSmsNotifications() {
        addSubscription(smsNotifications.distinctUntilChanged()
                .subscribe(view()::renderSmsNotifications));
    }

    private void bindNotificationsPreferences() {
        addSubscription(view().notificationPreferencesClick()
                .subscribe(this::handleNotificationPreferenceClick));
    }



    /**
     * Edits go into the same subjects that feed rendering and the save in onDropView, so the
     * latest edit is what gets sent.
     */
    private void bindUiEvents() {
        addSubscription(view().nameChanges().subscribe(name::onNext));

        addSubscription(view().phoneChanges().subscribe(phone::onNext));

        addSubscription(view().emailReceiptsChanges().subscribe(emailReceipts::onNext));

        addSubscription(view().smsNotificationsChanges().subscribe(smsNotifications::onNext));

        addSubscription(view().signOutClicks().subscribe(v -> performSignOut()));

        addSubscription(view().ratingClicks().subscribe(v -> {
            trackingHelper.rateLandanoClicked();
            view().navToGooglePlay();
        }));
    }

    private void handleNotificationPreferenceClick(Void v) {
        view().startNotificationPreferencesActivity();
    }

    /**
     * Clearing the subscriptions first stops the field bindings and further clicks, including
     * repeated sign-out clicks, while the session is being cleared. After that, only the clear
     * subscription remains. LoadingTransformer drives toggleLoading around the clear.
     */
    private void performSignOut() {
        clearSubscriptions();
        Observable<Boolean> clear = dbHelper.clearSessionDataAsync().compose(scheduler.apply());
        addSubscription(clear.compose(LoadingTransformer.apply(view()::toggleLoading))
                .subscribe(wasCleared -> {
                            // User data and tokens are removed only after the database clear
                            // reports true. The flag is set before navigating, so the resulting
                            // drop skips the save. On false or on an error, only a log entry is
                            // written, the flag stays false, and the next drop still saves.
                            if (wasCleared) {
                                trackingHelper.logout();
                                prefsHelper.removeUserData();
                                prefsHelper.deleteTokens();
                                isSigningOut = true;
                                view().navToLanding();
                            } else {
                                timberTree.e("Unable to clear user session");
                            }
                        }, e -> timberTree.e(e, "Unable to clear user session")
                ));
    }

    private void handleActivityResult() {
        // A null result means nothing is pending. Request codes other than the three checked here
        // are ignored.
        ActivityResult result = view().consumeActivityResult();
        if (result == null) {
            return;
        }

        // Request codes: 11 campus list, 13 school affiliation, 14 phone verification
        if (result.requestCode() == Intents.REQUEST_CODE_SELECT_CAMPUS) {
            handleCampusResult(result);
        } else if (result.requestCode() == Intents.REQUEST_CODE_SELECT_AFFILIATION) {
            handleSchoolAffiliationResult(result);
        } else if (result.requestCode() == Intents.REQUEST_CODE_PHONE_VERIFICATION){
            handlePhoneResult(result);
        }
    }


    private void handlePhoneResult(ActivityResult result) {
        // A result that is not OK, such as a cancelled verification, leaves the phone subject
        // unchanged.
        if(!result.isResultOk()){
            return;
        }

        phone.onNext(PhoneVerificationActivity.extractResult(result.data()));
    }
    private void handleSchoolAffiliationResult(ActivityResult result) {
        // A result that is not OK leaves the stored and displayed affiliation as they were.
        if (!result.isResultOk()) {
            return;
        }

        updateAffiliation(SettingsAffiliationList.extractResult(result.data()));
    }

    private void handleCampusResult(ActivityResult result) {
        // A result that is not OK leaves the campus unchanged; otherwise the chosen campus is
        // pushed and the next drop saves its id.
        if (!result.isResultOk()) {
            return;
        }

        campus.onNext(CampusListActivity.extractResult(result.data()));
    }

    /**
     * The name is stored locally, rendered and tracked, and the id is sent to the server. The
     * local update happens first and is not reverted if the request fails, which is only logged.
     */
    private void updateAffiliation(SchoolAffiliation schoolAffiliation) {
        schoolAffiliationPreference.set(schoolAffiliation.name());
        view().renderAffiliation(schoolAffiliation.name());
        view().saveAffiliation(schoolAffiliation.name());
        trackingHelper.setAffiliationAttribute(schoolAffiliation.name());
        submitAffiliation(schoolAffiliation.id());
    }

    /**
     * A successful response is ignored; only errors are logged.
     */
    private void submitAffiliation(int codeId) {
        addSubscription(apiHelper.setSchoolAffiliation(codeId)
                .compose(scheduler.apply())
                .subscribe(response -> {
                }, e -> timberTree.e(e, "Error saving school affiliation")));
    }

    /**
     * Static, so it holds no reference to the presenter or its view, only the logger it is given.
     * It logs both failed requests and responses that report no success.
     */
    static class SaveSettingsSubscriber extends Subscriber<LandanoResponse> {

        private final Timber.Tree timberTree;

        SaveSettingsSubscriber(Timber.Tree timberTree) {
            this.timberTree = timberTree;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            timberTree.e(e, "Error saving account settings");
        }

        @Override
        public void onNext(LandanoResponse response) {
            if (!response.isSuccessful()) {
                timberTree.e("Error saving account settings: %s", response.error());
            }
        }
    }
}
