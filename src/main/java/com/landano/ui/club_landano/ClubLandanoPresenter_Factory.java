/*
 * Dagger Factory that builds ClubLandanoPresenter from five providers, one for each constructor
 * argument. Each get() call reads every provider at that moment and returns a new presenter
 * instance. The static create method only wraps the providers, so nothing is resolved until get()
 * is called.
 */
package com.landano.ui.club_landano;

import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ClubLandanoPresenter_Factory implements Factory<ClubLandanoPresenter> {
    /**
     * Each field holds a provider rather than an instance, so dependency lookup is deferred until
     * get() runs.
     */
    private final Provider<DbHelper> dbHelperProvider;
    private final Provider<ApiHelper> apiHelperProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<RxBus> busProvider;
    private final Provider<TrackingHelper> trackingHelperProvider;

    public ClubLandanoPresenter_Factory(Provider<DbHelper> dbHelperProvider, Provider<ApiHelper> apiHelperProvider,
                                        Provider<SchedulerProvider> schedulerProvider,
                                        Provider<RxBus> busProvider, Provider<TrackingHelper> trackingHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.schedulerProvider = schedulerProvider;
        this.busProvider = busProvider;
        this.trackingHelperProvider = trackingHelperProvider;
    }

    @Override
    public ClubLandanoPresenter get() {
        // The provider values are passed in the same order as the presenter constructor's
        // parameters: database, API, schedulers, bus, tracking.
        return new ClubLandanoPresenter(dbHelperProvider.get(), apiHelperProvider.get(),
                schedulerProvider.get(), busProvider.get(), trackingHelperProvider.get());
    }

    public static ClubLandanoPresenter_Factory create(Provider<DbHelper> dbHelperProvider,
                                                      Provider<ApiHelper> apiHelperProvider,
                                                      Provider<SchedulerProvider> schedulerProvider,
                                                      Provider<RxBus> busProvider, Provider<TrackingHelper> trackingHelperProvider) {
        // The providers are stored without being called.
        return new ClubLandanoPresenter_Factory(dbHelperProvider, apiHelperProvider,
                schedulerProvider, busProvider, trackingHelperProvider);
    }
}
