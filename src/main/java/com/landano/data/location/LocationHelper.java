/*
 * Finds one location with a display title for the shop list, trying the location saved in
 * preferences, then a device fix, then the user's campus. Each source completes empty when it has
 * nothing, so switchIfEmpty moves on only in that case. Device fixes get their title from reverse
 * geocoding, and the last titled fix is kept so that a nearby new fix can reuse it.
 */
package com.landano.data.location;

import com.google.android.gms.location.LocationRequest;
import com.landano.data.PrefsHelper;
import com.landano.data.api.ReverseGeocodingObservableFactory;
import com.landano.data.db.DbHelper;
import com.landano.ui.main.LocationWithMetaData;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import landano.api.model.Location;
import landano.api.model.UserInfo;

public class LocationHelper {

    /**
     * A new fix closer than this many metres to the cached one counts as the same place.
     */
    private static final double LOCATION_INVALIDATE_LIMIT = 15;

    private final PrefsHelper prefsHelper;
    private final ReactiveLocationProvider locationProvider;
    private final DbHelper dbHelper;
    private final ReverseGeocodingObservableFactory reverseGeocodingFactory;
    /**
     * Holds the last titled device location and is shared by every call on this instance. It is
     * empty until the first geocoded fix.
     */
    private final BehaviorSubject<LocationWithMetaData> locationCache = BehaviorSubject.create();
    /**
     * This value is in milliseconds and serves both as the request expiration and as the Rx
     * timeout while waiting for a fresh fix.
     */
    private final long locationUpdateTimeout;

    @Inject
    public LocationHelper(PrefsHelper prefsHelper,
                   ReactiveLocationProvider locationProvider,
                   DbHelper dbHelper,
                   ReverseGeocodingObservableFactory reverseGeocodingFactory,
                   @Named("location_update_timeout") long locationUpdateTimeout) {
        this.prefsHelper = prefsHelper;
        this.locationProvider = locationProvider;
        this.dbHelper = dbHelper;
        this.reverseGeocodingFactory = reverseGeocodingFactory;
        this.locationUpdateTimeout = locationUpdateTimeout;
    }

    public LocationRequest createLocationRequest(long expiration) {
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(1)
                .setExpirationDuration(expiration);
    }

    public LocationRequest createLocationRequest() {
        return createLocationRequest(locationUpdateTimeout);
    }

    /**
     * If canUseGps is false, the device step is an empty stream, so the chain goes straight from
     * preferences to campus.
     */
    public Observable<LocationWithMetaData> getLocationForShopList(boolean canUseGps) {
        Observable<LocationWithMetaData> gps = canUseGps
                ? gpsLocationWithMetaData(locationUpdateTimeout)
                : Observable.empty();

        return prefsLocation().switchIfEmpty(gps).switchIfEmpty(campusLocation());
    }

    /**
     * A last known fix wins. The fresh-update request is subscribed only when there is none, and
     * the timeout ends that request empty instead of failing.
     */
    private Observable<Location> gpsLocation(long timeout) {
        Observable<android.location.Location> location = locationProvider.getUpdatedLocation(createLocationRequest(timeout))
                .timeout(timeout, TimeUnit.MILLISECONDS, Observable.empty());
        return locationProvider.getLastKnownLocation()
                .switchIfEmpty(location)
                .take(1)
                .observeOn(Schedulers.io())
                .map(l -> l != null ? Location.fromAndroidLocation(l) : null);
    }

    /**
     * Any error here, including one from geocoding, becomes an empty completion, so the caller
     * falls through to the campus location.
     */
    private Observable<LocationWithMetaData> gpsLocationWithMetaData(long timeout) {
        return gpsLocation(timeout)
                .flatMap(location -> {
                    LocationWithMetaData latestLocation = locationCache.getValue();
                    // Reuse the cached title while the user stays close to the last resolved location
                    if (latestLocation != null && calculateDistanceMeters(latestLocation.location(), location) < LOCATION_INVALIDATE_LIMIT) {
                        return Observable.just(latestLocation);
                    } else {
                        return getLocationTitle(location);
                    }
                })
                .doOnNext(locationCache::onNext)
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * Uses the spherical law of cosines: the central angle in radians times a 6,366,000 m radius.
     * For example, 0.0001 degrees of latitude is 0.0001 / 57.29578 ≈ 1.745e-6 rad, which gives
     * about 11 m and stays under the limit.
     */
    private double calculateDistanceMeters(Location location1, Location location2) {
        double degreesPerRadian = 57.29578f;

        double lat1 = location1.latitude() / degreesPerRadian;
        double lng1 = location1.longitude() / degreesPerRadian;

        double lat2 = location2.latitude() / degreesPerRadian;
        double lng2 = location2.longitude() / degreesPerRadian;

        return Math.acos(Math.cos(lat1) * Math.cos(lng1) * Math.cos(lat2) * Math.cos(lng2) + Math.cos(lat1) * Math.sin(lng1) * Math.cos(lat2) * Math.sin(lng2) + Math.sin(lat1) * Math.sin(lat2)) * 6366000;
    }

    /**
     * Only the first user-info emission is used. A user with no campus id yields empty, so the
     * whole chain ends with no value.
     */
    private Observable<LocationWithMetaData> campusLocation() {
        return dbHelper.fetchUserInfo().take(1)
                .map(UserInfo::campusId)
                .flatMap(c -> c == null ? Observable.empty() : dbHelper.fetchCampus(c))
                .map(campus -> new LocationWithMetaData(campus.location(), campus.name()));
    }

    private Observable<LocationWithMetaData> prefsLocation() {
        // The location is read when getLocationForShopList is called, but the title is read at
        // subscription.
        return Observable.just(prefsHelper.getPreferredShopListLocation())
                .filter(l -> l != null)
                .map(location -> new LocationWithMetaData(location, prefsHelper.getPreferredShopListTitle()));
    }

    private Observable<LocationWithMetaData> getLocationTitle(Location location) {
        return reverseGeocodingFactory.getTitle(location)
                .map(title -> new LocationWithMetaData(location, title));
    }
}
