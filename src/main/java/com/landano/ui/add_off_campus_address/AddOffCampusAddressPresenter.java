/*
 * Runs a two-step form for adding an off-campus address. In step one, typed address text is looked
 * up as place autocomplete predictions. Picking a prediction stores its place id and moves to step
 * two, where phone, apartment and label are sent to the API. When a view is taken, every view
 * stream is wired into subscriptions, the phone field is prefilled from stored user info, and the
 * starting step is chosen from whether a place id is already held. Focusing the address field
 * drops the selection and returns to step one.
 */
package com.landano.ui.add_off_campus_address;

import android.text.TextUtils;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.data.utils.ValidationUtils;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import org.javatuples.Pair;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.Handler;
import landano.api.model.UserInfo;
import landano.mvp.Presenter;

import timber.log.Timber;

public class AddOffCampusAddressPresenter extends Presenter<AddOffCampusAddressView> {

    public static final String TAG = "AddOffCampusAddressPresenter";
    /**
     * Relays the view's address text into the prediction pipeline, so the lookup chain subscribes
     * to this subject rather than to the view directly.
     */
    private final PublishSubject<String> addressTextChanges = PublishSubject.create();
    private final ReactiveLocationProvider locationProvider;
    /**
     * Limits autocomplete predictions to address results.
     */
    private final AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder()
            .setTypeFilter(AutocompleteFilter.TYPE_FILTER_ADDRESS).build();
    private final ApiHelper apiHelper;
    private final DbHelper dbHelper;
    private final SchedulerProvider schedulerProvider;
    private final TrackingHelper trackingHelper;
    private final Timber.Tree timber;

    /**
     * Place id of the picked prediction, sent as the address on submit. It is null until a
     * prediction is picked and is reset to null whenever the address field gains focus.
     */
    private String selectedGooglePlaceId;

    @Inject
    public AddOffCampusAddressPresenter(DbHelper dbHelper, SchedulerProvider schedulerProvider, ApiHelper apiHelper
            , TrackingHelper trackingHelper, ReactiveLocationProvider locationProvider, Timber.Tree timber) {
        this.locationProvider = locationProvider;
        this.apiHelper = apiHelper;
        this.dbHelper = dbHelper;
        this.schedulerProvider = schedulerProvider;
        this.trackingHelper = trackingHelper;
        this.timber = timber;
    }

    @Override
    protected void onTakeView(AddOffCampusAddressView view) {
        trackingHelper.screenAddAddress();

        // Each click re-runs validation and may start another API call.
        addSubscription(view.submitClicks().subscribe(x -> submit()));

        // Prefills the phone field from the stored user's phone number.
        addSubscription(dbHelper.fetchUserInfo().map(UserInfo::phoneNumber)
                .compose(schedulerProvider.apply()).subscribe(view()::setTextPhone));

        initAutocomplete();
        determineStep();
    }

    private void determineStep() {
        final int step;
        // For example, a presenter that already holds a picked place id shows step two again when
        // a new view is taken. A presenter whose id is null or empty starts at step one.
        if (!TextUtils.isEmpty(selectedGooglePlaceId)) {
            step = 1;
        } else {
            step = 0;
        }

        gotoStep(step);
    }

    private void initAutocomplete() {
        addSubscription(view().addressTextChanges().map(CharSequence::toString)
                .subscribe(addressTextChanges));

        // Boolean::valueOf keeps only focus-gained events, so losing focus leaves the selection in
        // place.
        addSubscription(view().addressFocusChanges().filter(Boolean::valueOf).subscribe(x -> {
            selectedGooglePlaceId = null;
            view().showStepOne();
        }));

        addSubscription(view().autocompleteAdapter().itemClicks()
                .subscribe(this::selectAutocomplete));

        // switchMap runs one lookup per text change and unsubscribes from the previous one, so only
        // the latest query's list is shown. Any error ends this subscription, so no more predictions
        // arrive until the view is taken again.
        addSubscription(addressTextChanges.switchMap(this::autocompletePredictions)
                .compose(schedulerProvider.apply()).subscribe(view().autocompleteAdapter()::setPredictions,
                        e -> {
                    timber.e(e, "Error while fetching autocomplete predictions for off campus address");
                            view().showAutocompleteConnectionError();
                        }));
    }

    /**
     * Splits the provider's result into single predictions and gathers them into one list, which
     * is emitted when that lookup completes.
     */
    private Observable<List<AutocompletePrediction>> autocompletePredictions(final String query) {
        return locationProvider.getPlaceAutocompletePredictions(query, null, autocompleteFilter)
                .flatMap(Observable::from)
                .toList();
    }

    /**
     * The pair comes from the adapter's row click: value0 is the place id and value1 is the full
     * prediction text, which is shown as the address.
     */
    private void selectAutocomplete(Pair<String, String> item) {
        selectedGooglePlaceId = item.getValue0();
        view().setTextAddress(item.getValue1());
        view().showStepTwo();
    }

    private void submit() {
        // An invalid form stops here; the validation methods have already shown the matching
        // error.
        if (!isFormValid()) return;

        // Field values are read at click time, after validation has passed.
        final String phone = view().getTextPhone().toString();
        final String apartment = view().getTextApartment().toString();
        final String label = view().getTextLabel().toString();

        addSubscription(apiHelper.addOffCampusAddress(selectedGooglePlaceId, phone,
                apartment, label)
                .compose(schedulerProvider.apply())
                .compose(LoadingTransformer.apply(view()::toggleProgressSaving))
                .subscribe(offCampusAddressResponse -> {
                    // A response that carries a notifications item ends handling here, with no
                    // tracking, success callback or error shown.
                    if (offCampusAddressResponse.item(Handler.NOTIFICATIONS) != null) return;

                    if (offCampusAddressResponse.isSuccessful()) {
                        trackingHelper.addOffCampusAddress(null);
                        view().addressAdded();
                    } else {
                        view().showUnexpectedError();
                    }
                }, x -> view().showUnexpectedError()));
    }

    private boolean isFormValid() {
        // The step comes from the view, not from selectedGooglePlaceId.
        final int step = view().currentStep();

        // Errors from an earlier attempt are cleared first, so only this attempt's error stays
        // visible.
        view().clearErrors();

        // On step 0 the phone is not checked at all; on any other step the phone alone decides.
        if (step == 0) {
            view().showErrorAddressRequired();
            return false;
        }

        return isPhoneValid();
    }

    /**
     * Only one phone error is shown: an empty value gives the required error, and a non-empty
     * value that ValidationUtils rejects gives the incorrect error.
     */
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

    private void gotoStep(final int step) {
        // Only steps 0 and 1 exist; determineStep produces nothing else.
        switch (step) {
            case 0:
                view().showStepOne();
                break;
            case 1:
                view().showStepTwo();
                break;
            default:
                throw new IllegalArgumentException("No step " + step);
        }
    }
}
