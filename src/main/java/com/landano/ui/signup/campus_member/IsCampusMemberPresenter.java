package com.landano.ui.signup.campus_member;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.data.events.ChangeCampusEvent;
import com.landano.data.events.ContinueWithCampusEvent;
import com.landano.data.events.FormFieldsPublishEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import landano.api.model.Campus;
import landano.api.model.Location;
import landano.mvp.Presenter;

import timber.log.Timber;

/**
 * Asks about the campus the screen was opened with, or else about the campus closest to the
 * device. The answer goes out on the bus: ContinueWithCampusEvent keeps the campus and
 * ChangeCampusEvent opens the campus search. When no campus can be found, the search opens at
 * once.
 */
public class IsCampusMemberPresenter extends Presenter<IsCampusMemberView> {

    public static final String TAG = IsCampusMemberPresenter.class.getSimpleName();

    private final ApiHelper apiHelper;
    private final DbHelper dbHelper;
    private final SchedulerProvider scheduler;
    private final ReactiveLocationProvider locationProvider;
    private final RxBus bus;
    private final Timber.Tree timber;
    private final TrackingHelper trackingHelper;

    /**
     * Kept across view attaches, so the lookup runs once per presenter.
     */
    private Campus campus;
    /**
     * True when the campus was found from the device location rather than picked in the search,
     * which tracks the pick itself.
     */
    private boolean foundByLocation = false;

    @Inject
    public IsCampusMemberPresenter(ApiHelper apiHelper,
                                   DbHelper dbHelper,
                                   SchedulerProvider scheduler,
                                   ReactiveLocationProvider locationProvider,
                                   RxBus bus,
                                   Timber.Tree timber,
                                   TrackingHelper trackingHelper) {
        this.apiHelper = apiHelper;
        this.dbHelper = dbHelper;
        this.scheduler = scheduler;
        this.locationProvider = locationProvider;
        this.bus = bus;
        this.timber = timber;
        this.trackingHelper = trackingHelper;
    }

    @Override
    protected void onTakeView(IsCampusMemberView view) {
        if (campus == null) {
            campus = view.campus();
        }

        if (campus != null) {
            view.renderCampus(campus);
        } else {
            findClosestCampus();
        }

        addSubscription(view.continueClicks().subscribe(v -> continueWithCampus()));
        addSubscription(view.changeClicks().subscribe(v -> bus.post(new ChangeCampusEvent(campus))));
    }

    private void findClosestCampus() {
        // No last known location, a missing location permission or an empty campus table all end
        // in the campus search.
        addSubscription(locationProvider.getLastKnownLocation()
                .map(Location::fromAndroidLocation)
                .flatMap(dbHelper::fetchClosestCampus)
                .firstOrDefault(null)
                .compose(scheduler.apply())
                .subscribe(closest -> {
                    if (closest == null) {
                        bus.post(new ChangeCampusEvent(null));
                    } else {
                        campus = closest;
                        foundByLocation = true;
                        view().renderCampus(closest);
                        fetchFormFields(closest);
                    }
                }, e -> {
                    timber.d(e, "failed to find the closest campus - IsCampusMemberPresenter");
                    bus.post(new ChangeCampusEvent(null));
                }));
    }

    /**
     * A campus picked in the search comes with its card form fields. One found by location gets
     * them here, and they go out on the bus for the onboarding that follows.
     */
    private void fetchFormFields(Campus campus) {
        addSubscription(apiHelper.fetchCardFormFieldsForCampus(campus.id())
                .take(1)
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(view()::toggleLoading))
                .subscribe(fields -> bus.post(new FormFieldsPublishEvent(fields)), e -> {
                    timber.e(e, "failed to fetch card form fields for campus %d", campus.id());
                    view().showUnexpectedError();
                }));
    }

    private void continueWithCampus() {
        if (campus == null) {
            return;
        }
        if (foundByLocation) {
            trackingHelper.setCampusAttributes(campus.id(), campus.name());
            trackingHelper.completedRegistration(view().getAppContext(), campus.name());
        }
        bus.post(new ContinueWithCampusEvent(campus));
    }

    @Override
    public String tag() {
        return TAG;
    }
}
