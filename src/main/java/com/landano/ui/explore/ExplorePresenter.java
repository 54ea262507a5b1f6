/*
 * Drives the explore screen, where the user picks the location a shop list uses: a saved address,
 * an autocomplete result, or the device's current location. onTakeView wires view event streams to
 * handlers, and each handler ends by storing a location and title through saveLocation and calling
 * view().resolve(). Search text switches the view between the saved-address list and autocomplete
 * results, with at most one autocomplete request alive in autocompleteSubscription. Most
 * subscriptions go through addSubscription; the autocomplete one is kept apart so it can be
 * swapped per query and cleared in onDropView.
 */
package com.landano.ui.explore;

import android.text.TextUtils;

import com.landano.components.location.LocationConfigActivity;
import com.landano.data.ActivityResult;
import com.landano.data.PrefsHelper;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;
import com.landano.ui.explore.data.ExploreHelper;
import com.landano.ui.explore.data.ExploreListItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

import landano.api.model.Address;
import landano.api.model.Location;
import landano.mvp.Presenter;

import timber.log.Timber;

public class ExplorePresenter extends Presenter<ExploreView> {
    private final PrefsHelper prefsHelper;
    private final SchedulerProvider schedulerProvider;
    private final ExploreHelper exploreHelper;
    private final ApiHelper apiHelper;
    private final Scheduler debounceScheduler;
    private final TrackingHelper trackingHelper;
    private final Timber.Tree timber;
    private final long autocompleteDebounceMillis;
    private final int minCharsForAutocomplete;
    /**
     * Current autocomplete request; replaced on each qualifying query and set to null when the
     * query gets too short or the view is dropped.
     */
    private Subscription autocompleteSubscription;
    public static final String TAG = "ExplorePresenter";

    @Inject
    public ExplorePresenter(PrefsHelper prefsHelper,
                            ApiHelper apiHelper,
                            SchedulerProvider schedulerProvider,
                            ExploreHelper exploreHelper,
                            @Named("debounce_scheduler") Scheduler debounceScheduler,
                            TrackingHelper trackingHelper,
                            Timber.Tree timber,
                            @Named("autocomplete_debounce_millis") long autocompleteDebounceMillis,
                            @Named("min_chars_for_autocomplete") int minCharsForAutocomplete) {
        this.prefsHelper = prefsHelper;
        this.schedulerProvider = schedulerProvider;
        this.exploreHelper = exploreHelper;
        this.apiHelper = apiHelper;
        this.debounceScheduler = debounceScheduler;
        this.trackingHelper = trackingHelper;
        this.timber = timber;
        this.autocompleteDebounceMillis = autocompleteDebounceMillis;
        this.minCharsForAutocomplete = minCharsForAutocomplete;
    }

    @Override
    protected void onTakeView(ExploreView view) {
        trackingHelper.screenExplore();

        ActivityResult result = view().consumeActivityResult();

        // When the view returns with an available location from the location setup screen, a null
        // location and title are stored and the view is resolved with that result; the early
        // return skips binding every other event and the address fetch.
        if (handleLocationResult(result)) {
            addSubscription(saveLocation(null, null)
                    .compose(schedulerProvider.apply())
                    .subscribe(o -> view.resolve(result)));
            return;
        }

        bindSearchTextChange();

        addSubscription(view.useCurrentLocationClicks().subscribe(v -> useCurrentLocation()));
        addSubscription(view.resultsAdapter().itemClicks().subscribe(this::resultClicked));
        addSubscription(view.addressesAdapter().itemClicks().subscribe(this::addressClicked));

        bindAddAddressEvents();

        fetchDefaultResults();
    }

    @Override
    protected void onDropView() {
        // The autocomplete subscription is not registered with addSubscription, so it must be
        // cancelled here by hand.
        if (autocompleteSubscription != null) {
            autocompleteSubscription.unsubscribe();
            autocompleteSubscription = null;
        }
        super.onDropView();
    }

    private void bindAddAddressEvents() {
        addSubscription(view().addAddressClicks().subscribe(v ->
                view().showAddAddressDialog((d, w) -> {
                    // Index 0 of the dialog leads to the off-campus form and 1 to the on-campus
                    // form; any other index does nothing.
                    switch (w) {
                        case 0:
                            view().navToAddOffCampusAddress();
                            break;
                        case 1:
                            view().navToAddOnCampusAddress();
                            break;
                    }
                })
        ));
    }

    private boolean handleLocationResult(ActivityResult result) {
        // A null result or null data counts as no location.
        if (result != null && result.data() != null) {
            return LocationConfigActivity.isLocationAvailable(result.data());
        }

        return false;
    }

    private void resultClicked(ExploreListItem apiResponse) {
        // Resolves the clicked item to a location, then stores it with the item's display name as
        // title; a failure anywhere is logged and reported with the place error instead of
        // resolving.
        addSubscription(exploreHelper.getPlaceLocation(apiResponse)
                .flatMap(location -> saveLocation(location, apiResponse.displayName()))
                .subscribe(location -> view().resolve(), throwable -> {
                    timber.e(throwable, "Error when getting place data for google prediction");
                    view().showGetPlaceLocationError();
                })
        );
    }

    private void addressClicked(Address address) {
        // Only the first line of the formatted address is kept, so "12 Main St\nSpringfield"
        // becomes "12 Main St"; a non-empty label wins over it as title.
        String formattedAddress = address.formattedAddress().split("\n")[0];
        String title = !TextUtils.isEmpty(address.label())
                ? address.label()
                : formattedAddress;

        addSubscription(saveLocation(address.location(), title).subscribe(o -> view().resolve()));
    }

    private Observable<Void> saveLocation(Location location, String title) {
        // defer delays the two preference writes until subscription, so building the Observable
        // alone stores nothing; it then emits one null and completes.
        return Observable.defer(() -> {
            prefsHelper.savePreferredShopListLocation(location);
            prefsHelper.savePreferredShopListTitle(title);
            return Observable.just(null);
        });
    }

    private void useCurrentLocation() {
        view().startLocationConfig();
    }

    private void bindSearchTextChange() {
        addSubscription(view().searchTextChanges()
                .map(CharSequence::toString)
                .subscribe(this::searchTextChanges));
    }

    private void searchTextChanges(final String query) {
        // With minCharsForAutocomplete of 3, "ab" cancels any pending request and shows the saved
        // addresses, while "abc" starts a new lookup.
        if (query.length() < minCharsForAutocomplete) {
            if (autocompleteSubscription != null) {
                autocompleteSubscription.unsubscribe();
                autocompleteSubscription = null;
            }
            view().showAddresses();
            return;
        }

        // Cancelling the previous request means only the newest query's results reach the view,
        // even if an older one would answer later.
        if (autocompleteSubscription != null) {
            autocompleteSubscription.unsubscribe();
        }

        autocompleteSubscription = Observable.just(query)
                .debounce(autocompleteDebounceMillis, TimeUnit.MILLISECONDS, debounceScheduler)
                .flatMap(exploreHelper::autocomplete)
                .compose(schedulerProvider.apply())
                .subscribe(results -> {
                    view().showResults();
                    view().resultsAdapter().setResults(results);
                }, throwable -> {
                    timber.e(throwable, "Error when fetching autocomplete predictions");
                    view().showConnectionError();
                });
    }

    public void fetchDefaultResults() {
        // Progress shows only on first load, when the address list is still empty; a refresh over
        // existing addresses updates without it.
        boolean showProgress = view().addressesAdapter().noResults();
        Observable<List<Address>> observable = apiHelper.addressList()
                .compose(schedulerProvider.apply());

        if (showProgress) {
            observable = observable.compose(LoadingTransformer.apply(view()::showProgress));
        }

        // Success switches to the address list and replaces its items; any error shows the
        // connection error.
        addSubscription(observable.subscribe(results -> {
            view().showAddresses();
            view().addressesAdapter().setResults(results);
        }, t -> view().showConnectionError()));
    }

    @Override
    public String tag() {
        return TAG;
    }
}
