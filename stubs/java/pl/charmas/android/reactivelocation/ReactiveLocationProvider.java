/*
 * Stand-in for pl.charmas.android.reactivelocation.ReactiveLocationProvider of
 * Android-ReactiveLocation, which no registry here serves at a version that works with support
 * library 28 (RxJava 1). Locations come from Android's LocationManager; place predictions and
 * lookups by id come from the places listed in reactivelocation/places.json on the class path.
 */
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class ReactiveLocationProvider {

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The newest last-known fix of all enabled providers, then completes; completes without an
     * item when there is none. Errors with SecurityException without location permission.
     */
    public Observable<Location> getLastKnownLocation() {
        return Observable.defer(() -> {
            LocationManager manager = locationManager();
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null
                        || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                    newest = location;
                }
            }
            return newest == null ? Observable.<Location>empty() : Observable.just(newest);
        });
    }

    /**
     * Fixes from the provider that suits the request's priority, while subscribed. Completes after
     * the request's number of updates or at its expiration time, whichever comes first; with no
     * enabled provider nothing arrives before expiration. Updates stop on unsubscribe.
     */
    public Observable<Location> getUpdatedLocation(final LocationRequest request) {
        return Observable.unsafeCreate(subscriber -> {
            final LocationManager manager = locationManager();
            final Handler handler = new Handler(Looper.getMainLooper());
            // received[0] counts fixes; done[0] makes sure completion is signalled once.
            final int[] received = {0};
            final boolean[] done = {false};
            final LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (done[0] || subscriber.isUnsubscribed()) {
                        return;
                    }
                    subscriber.onNext(location);
                    if (++received[0] >= request.getNumUpdates()) {
                        done[0] = true;
                        manager.removeUpdates(this);
                        subscriber.onCompleted();
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            final Runnable expire = () -> {
                if (!done[0]) {
                    done[0] = true;
                    manager.removeUpdates(listener);
                    subscriber.onCompleted();
                }
            };
            subscriber.add(Subscriptions.create(() -> {
                handler.removeCallbacks(expire);
                manager.removeUpdates(listener);
            }));

            if (request.getExpirationTime() != Long.MAX_VALUE) {
                handler.postDelayed(expire,
                        Math.max(0, request.getExpirationTime() - SystemClock.elapsedRealtime()));
            }
            String provider = manager.getBestProvider(criteriaFor(request), true);
            if (provider != null) {
                try {
                    manager.requestLocationUpdates(provider, request.getInterval(),
                            request.getSmallestDisplacement(), listener, Looper.getMainLooper());
                } catch (SecurityException e) {
                    done[0] = true;
                    handler.removeCallbacks(expire);
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The places of the data file whose text contains every word of query as the start of a word,
     * in file order, limited to bounds when given and to addresses when the filter asks for them.
     */
    public Observable<AutocompletePredictionBuffer> getPlaceAutocompletePredictions(
            final String query, final LatLngBounds bounds, final AutocompleteFilter filter) {
        return Observable.fromCallable(() -> {
            List<PlaceData.Prediction> predictions = new ArrayList<>();
            for (PlaceData place : PlaceData.all()) {
                if (bounds != null && !bounds.contains(place.getLatLng())) {
                    continue;
                }
                if (filter != null && filter.getTypeFilter() == AutocompleteFilter.TYPE_FILTER_ADDRESS
                        && !place.isAddress()) {
                    continue;
                }
                PlaceData.Prediction prediction = place.match(query);
                if (prediction != null) {
                    predictions.add(prediction);
                }
            }
            return new AutocompletePredictionBuffer(Status.RESULT_SUCCESS, predictions);
        });
    }

    /** A buffer holding the place with that id, or an empty one if the data file has none. */
    public Observable<PlaceBuffer> getPlaceById(final String placeId) {
        return Observable.fromCallable(() -> {
            for (PlaceData place : PlaceData.all()) {
                if (place.getId().equals(placeId)) {
                    return new PlaceBuffer(Status.RESULT_SUCCESS, Collections.singletonList(place));
                }
            }
            return new PlaceBuffer(Status.RESULT_SUCCESS, Collections.<PlaceData>emptyList());
        });
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static Criteria criteriaFor(LocationRequest request) {
        Criteria criteria = new Criteria();
        switch (request.getPriority()) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setPowerRequirement(Criteria.POWER_HIGH);
                break;
            case LocationRequest.PRIORITY_LOW_POWER:
            case LocationRequest.PRIORITY_NO_POWER:
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
                break;
            default:
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
                break;
        }
        return criteria;
    }
}
