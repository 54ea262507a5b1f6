/*
 * Feeds the explore search. autocomplete runs a place-prediction lookup and the API address search
 * for one query and merges both into one list of ExploreListItem. getPlaceLocation later turns a
 * picked item into a Location. TYPE_GOOGLE_RESULT items carry only a place id, so they need a
 * second lookup through the location provider, while TYPE_LANDANO_RESULT items already hold their
 * location.
 */
package com.landano.ui.explore.data;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.landano.data.api.ApiHelper;

import java.util.List;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation.DataBufferObservable;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;

import landano.api.model.Location;

public class ExploreHelper {

    private final ReactiveLocationProvider locationProvider;
    private final ApiHelper apiHelper;

    /**
     * Built once and shared by every prediction request.
     */
    private static final AutocompleteFilter AUTOCOMPLETE_FILTER = new AutocompleteFilter.Builder()
            .setTypeFilter(2)
            .build();

    @Inject
    public ExploreHelper(ReactiveLocationProvider locationProvider, ApiHelper apiHelper) {
        this.locationProvider = locationProvider;
        this.apiHelper = apiHelper;
    }

    /**
     * Google items need a lookup by place id. Landano items already carry their location, which is
     * emitted as is, null included.
     */
    public Observable<Location> getPlaceLocation(ExploreListItem listItem) {
        switch (listItem.type()) {
            case ExploreListItem.TYPE_GOOGLE_RESULT:
                return getLocationForGoogleResult(listItem);
            case ExploreListItem.TYPE_LANDANO_RESULT:
                return Observable.just(listItem.location());
            default:
                // Any type other than the two constants throws at call time instead of producing
                // an error Observable.
                throw new IllegalArgumentException("Illegal item type " + listItem.type());
        }
    }

    /**
     * zip waits for both searches, and an error in either one fails the whole result. joinLists
     * puts the Landano results first, followed by the Google predictions.
     */
    public Observable<List<ExploreListItem>> autocomplete(String query) {
        return Observable.zip(
                googleAutoComplete(query),
                landanoAutoComplete(query),
                this::joinLists
        );
    }

    private Observable<List<ExploreListItem>> landanoAutoComplete(String query) {
        // Flattens the returned collection into single results, maps each one, and gathers them
        // back into one list emitted when the search completes; no results give an empty list.
        return apiHelper.searchAddress(query)
                .flatMap(Observable::from)
                .map(ExploreListItem::createFromSearchResult)
                .toList();
    }

    private Observable<List<ExploreListItem>> googleAutoComplete(String query) {
        // Each prediction in the returned buffer is emitted on its own, converted, and then
        // collected into one list.
        return locationProvider.getPlaceAutocompletePredictions(query, null, AUTOCOMPLETE_FILTER)
                .flatMap(DataBufferObservable::from)
                .map(ExploreListItem::createFromGooglePrediction)
                .toList();
    }

    private Observable<Location> getLocationForGoogleResult(ExploreListItem item) {
        // Checked before any Observable is built, so a missing place id throws straight to the
        // caller rather than arriving through onError.
        if (item.googlePlaceId() == null) {
            throw new NullPointerException("item.googlePlaceId == null");
        }

        // Only the first place found is used; if the buffer holds none, first() ends the stream
        // with a NoSuchElementException.
        return locationProvider.getPlaceById(item.googlePlaceId())
                .flatMap(DataBufferObservable::from)
                .map(place -> Location.create(place.getLatLng().latitude, place.getLatLng().longitude))
                .first();
    }

    // Appends list1 to list2 and returns list2
    private <T> List<T> joinLists(List<T> list1, List<T> list2) {
        list2.addAll(list1);
        return list2;
    }
}
