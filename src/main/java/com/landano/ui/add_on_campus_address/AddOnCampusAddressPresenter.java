package com.landano.ui.add_on_campus_address;

import android.text.TextUtils;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.data.utils.ValidationUtils;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import landano.api.Handler;
import landano.api.model.Campus;
import landano.api.model.CampusLocation;
import landano.api.model.UserInfo;
import landano.mvp.Presenter;

/**
 * Drives a three-step form. Step 0 picks a campus from the stored campuses, step 1 picks one of
 * that campus' locations, fetched from the API, and step 2 collects room, phone and label before
 * the address is submitted.
 */
public class AddOnCampusAddressPresenter extends Presenter<AddOnCampusAddressView> {

    public static final String TAG = "AddOnCampusAddressPresenter";

    private final DbHelper dbHelper;
    private final ApiHelper apiHelper;
    private final SchedulerProvider schedulerProvider;
    private final TrackingHelper trackingHelper;

    /**
     * Every location of the selected campus. The location list shows the ones whose name matches
     * the typed text. Kept across views, so a recreated screen need not fetch them again.
     */
    private final BehaviorSubject<List<CampusLocation>> campusLocations =
            BehaviorSubject.create(new ArrayList<>());

    /**
     * Set by tapping a campus and cleared when the campus field is focused again.
     */
    private Campus selectedCampus;

    /**
     * Set by tapping a location and cleared when the location field is focused again.
     */
    private CampusLocation selectedLocation;

    @Inject
    public AddOnCampusAddressPresenter(DbHelper dbHelper, ApiHelper apiHelper,
                                       SchedulerProvider schedulerProvider,
                                       TrackingHelper trackingHelper) {
        this.dbHelper = dbHelper;
        this.apiHelper = apiHelper;
        this.schedulerProvider = schedulerProvider;
        this.trackingHelper = trackingHelper;
    }

    @Override
    protected void onTakeView(AddOnCampusAddressView view) {
        trackingHelper.screenAddAddress();

        addSubscription(view.submitClicks().subscribe(x -> submit()));

        // Only the first stored value is used, so a later database change never overwrites a
        // number the user has typed. A missing user row emits null and fills nothing.
        addSubscription(dbHelper.fetchUserInfo()
                .take(1)
                .filter(userInfo -> userInfo != null)
                .map(UserInfo::phoneNumber)
                .compose(schedulerProvider.apply())
                .subscribe(view()::setTextPhone, e -> {}));

        initCampusAutocomplete();
        initLocationAutocomplete();
        determineStep();
    }

    private void determineStep() {
        if (selectedCampus != null && selectedLocation != null) {
            view().showStepThree();
        } else if (selectedCampus != null) {
            view().showStepTwo();
            if (campusLocations.getValue().isEmpty()) {
                fetchLocations(selectedCampus);
            }
        } else {
            view().showStepOne();
        }
    }

    private void initCampusAutocomplete() {
        // switchMap drops the search of older text, so the list always matches the latest text.
        // Only the search moves off the main thread; the text changes are watched where the view
        // lives.
        addSubscription(view().campusTextChanges()
                .map(CharSequence::toString)
                .switchMap(name -> dbHelper.searchCampus(name).compose(schedulerProvider.apply()))
                .subscribe(view().campusAdapter()::setCampuses, e -> view().showUnexpectedError()));

        // Focusing the campus again while a later step is shown starts over from the campus, so a
        // changed campus is never submitted with a location of the previous one.
        addSubscription(view().campusFocusChanges()
                .filter(Boolean::booleanValue)
                .filter(x -> view().currentStep() != 0)
                .subscribe(x -> {
                    selectedCampus = null;
                    selectedLocation = null;
                    view().showStepOne();
                }));

        addSubscription(view().campusAdapter().itemClicks().subscribe(this::selectCampus));
    }

    private void initLocationAutocomplete() {
        addSubscription(Observable.combineLatest(
                campusLocations,
                view().locationTextChanges().map(CharSequence::toString),
                this::filterLocations)
                .subscribe(view().locationsAdapter()::setLocations));

        // Focusing the location again on the last step goes back to picking a location.
        addSubscription(view().locationFocusChange()
                .filter(Boolean::booleanValue)
                .filter(x -> view().currentStep() == 2)
                .subscribe(x -> {
                    selectedLocation = null;
                    view().showStepTwo();
                }));

        addSubscription(view().locationsAdapter().itemClicks().subscribe(this::selectLocation));
    }

    private void selectCampus(Campus campus) {
        selectedCampus = campus;
        selectedLocation = null;
        view().setTextCampus(campus.name());
        view().showStepTwo();
        fetchLocations(campus);
    }

    private void selectLocation(CampusLocation location) {
        selectedLocation = location;
        view().setTextLocation(location.name());
        view().showStepThree();
    }

    private void fetchLocations(Campus campus) {
        // The previous campus' locations must not be offered while the new ones load.
        campusLocations.onNext(new ArrayList<>());

        addSubscription(apiHelper.campusLocations(campus.id())
                .compose(schedulerProvider.apply())
                .compose(LoadingTransformer.apply(view()::toggleLoadingLocations))
                .filter(locations -> campus.equals(selectedCampus))
                .subscribe(locations -> campusLocations.onNext(
                        locations == null ? new ArrayList<>() : locations),
                        e -> view().showErrorLoadingLocations()));
    }

    /**
     * Keeps the locations whose name contains the query, ignoring case. An empty query keeps them
     * all.
     */
    private List<CampusLocation> filterLocations(List<CampusLocation> locations, String query) {
        if (TextUtils.isEmpty(query)) {
            return locations;
        }

        final String lowerCaseQuery = query.toLowerCase(Locale.getDefault());
        final List<CampusLocation> filtered = new ArrayList<>();
        for (CampusLocation location : locations) {
            if (location.name() != null
                    && location.name().toLowerCase(Locale.getDefault()).contains(lowerCaseQuery)) {
                filtered.add(location);
            }
        }
        return filtered;
    }

    private void submit() {
        // Validation shows its own error message on the view.
        if (!isFormValid()) return;

        final String room = view().getTextRoom().toString();
        final String phone = view().getTextPhone().toString();
        final String label = view().getTextLabel().toString();
        final CampusLocation location = selectedLocation;

        addSubscription(apiHelper.addOnCampusAddress(selectedCampus.id(), location.id(), room,
                label, phone)
                .compose(schedulerProvider.apply())
                .compose(LoadingTransformer.apply(view()::toggleProgressSaving))
                .subscribe(response -> {
                    // A response carrying notifications is shown by the app's notification
                    // handling, so nothing more happens here.
                    if (response.item(Handler.NOTIFICATIONS) != null) return;

                    if (response.isSuccessful()) {
                        trackingHelper.addOnCampusAddress(location.name());
                        view().addressAdded();
                    } else {
                        view().showUnexpectedError();
                    }
                }, e -> view().showUnexpectedError()));
    }

    private boolean isFormValid() {
        if (selectedCampus == null || view().currentStep() == 0) {
            view().showErrorSelectCampus();
            return false;
        }

        if (selectedLocation == null || view().currentStep() == 1) {
            view().showErrorSelectLocation();
            return false;
        }

        // Non-short-circuit, so room and phone both show their errors at once.
        return isRoomValid() & isPhoneValid();
    }

    private boolean isRoomValid() {
        if (TextUtils.isEmpty(view().getTextRoom())) {
            view().showErrorRoomRequired();
            return false;
        }
        return true;
    }

    private boolean isPhoneValid() {
        if (TextUtils.isEmpty(view().getTextPhone())) {
            view().showErrorPhoneRequired();
            return false;
        } else if (!ValidationUtils.isPhoneNumberValid(view().getTextPhone().toString())) {
            view().showErrorIncorrectPhone();
            return false;
        }
        return true;
    }

    @Override
    public String tag() {
        return TAG;
    }
}
