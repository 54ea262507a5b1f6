/*
 * Builds ExplorePresenter instances for Dagger from nine providers, one per constructor argument.
 * The constructor and create() only store the providers; nothing is read from them until get() is
 * called. Each get() asks every provider for a value and passes them to a new presenter, so the
 * presenter sees whatever the providers return at that moment, and two calls give two separate
 * presenters.
 */
package com.landano.ui.explore;

import com.landano.data.PrefsHelper;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;
import com.landano.ui.explore.data.ExploreHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

import timber.log.Timber;

public final class ExplorePresenter_Factory implements Factory<ExplorePresenter> {
    private final Provider<PrefsHelper> prefsHelperProvider;
    private final Provider<ApiHelper> apiHelperProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<ExploreHelper> exploreHelperProvider;
    /**
     * Supplies the scheduler the presenter uses for debouncing, kept separate from the one behind
     * schedulerProvider.
     */
    private final Provider<Scheduler> debounceSchedulerProvider;
    private final Provider<TrackingHelper> trackingHelperProvider;
    private final Provider<Timber.Tree> timberProvider;
    /**
     * The debounce time and minimum query length arrive boxed; get() unboxes them for the
     * constructor, so a provider returning null there would throw a NullPointerException.
     */
    private final Provider<Long> autocompleteDebounceMillisProvider;
    private final Provider<Integer> minCharsForAutocompleteProvider;

    public ExplorePresenter_Factory(
            Provider<PrefsHelper> prefsHelperProvider,
            Provider<ApiHelper> apiHelperProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<ExploreHelper> exploreHelperProvider,
            Provider<Scheduler> debounceSchedulerProvider,
            Provider<TrackingHelper> trackingHelperProvider,
            Provider<Timber.Tree> timberProvider,
            Provider<Long> autocompleteDebounceMillisProvider,
            Provider<Integer> minCharsForAutocompleteProvider) {
        this.prefsHelperProvider = prefsHelperProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.schedulerProvider = schedulerProvider;
        this.exploreHelperProvider = exploreHelperProvider;
        this.debounceSchedulerProvider = debounceSchedulerProvider;
        this.trackingHelperProvider = trackingHelperProvider;
        this.timberProvider = timberProvider;
        this.autocompleteDebounceMillisProvider = autocompleteDebounceMillisProvider;
        this.minCharsForAutocompleteProvider = minCharsForAutocompleteProvider;
    }

    @Override
    public ExplorePresenter get() {
        // Arguments follow the presenter constructor's parameter order, in which the API helper
        // comes second, ahead of the scheduler provider, unlike the field order above.
        return new ExplorePresenter(
                prefsHelperProvider.get(),
                apiHelperProvider.get(),
                schedulerProvider.get(),
                exploreHelperProvider.get(),
                debounceSchedulerProvider.get(),
                trackingHelperProvider.get(),
            	timberProvider.get(),
                autocompleteDebounceMillisProvider.get(),
                minCharsForAutocompleteProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it returns a fresh factory on each call
     * and shares no state between factories.
     */
    public static ExplorePresenter_Factory create(
            Provider<PrefsHelper> prefsHelperProvider,
            Provider<ApiHelper> apiHelperProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<ExploreHelper> exploreHelperProvider,
            Provider<Scheduler> debounceSchedulerProvider,
            Provider<TrackingHelper> trackingHelperProvider,
            Provider<Timber.Tree> timberProvider,
            Provider<Long> autocompleteDebounceMillisProvider,
            Provider<Integer> minCharsForAutocompleteProvider) {
        return new ExplorePresenter_Factory(
                prefsHelperProvider,
                apiHelperProvider,
                schedulerProvider,
                exploreHelperProvider,
                debounceSchedulerProvider,
                trackingHelperProvider,
                timberProvider,
                autocompleteDebounceMillisProvider,
                minCharsForAutocompleteProvider);
    }
}
