/*
 * Copies three dependencies from Dagger providers into TapView's package-private @Inject fields;
 * TapView's constructor reaches this through the app component's inject call. Every injectMembers
 * call asks each provider again, so whether views share instances depends on the providers'
 * scoping.
 */
package com.landano.ui.taps;

import com.squareup.picasso.Picasso;
import com.landano.di.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TapView_MembersInjector implements MembersInjector<TapView> {
    private final Provider<Picasso> picassoProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<PrettyTapPeriodMaker> prettyTapPeriodMakerProvider;

    public TapView_MembersInjector(
            Provider<Picasso> picassoProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<PrettyTapPeriodMaker> prettyTapPeriodMakerProvider) {
        this.picassoProvider = picassoProvider;
        this.schedulerProvider = schedulerProvider;
        this.prettyTapPeriodMakerProvider = prettyTapPeriodMakerProvider;
    }

    @Override
    public void injectMembers(TapView instance) {
        // Each provider is queried once per injected view, in field order.
        injectPicasso(instance, picassoProvider.get());
        injectScheduler(instance, schedulerProvider.get());
        injectPrettyTapPeriodMaker(instance, prettyTapPeriodMakerProvider.get());
    }

    public static MembersInjector<TapView> create(
            Provider<Picasso> picassoProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<PrettyTapPeriodMaker> prettyTapPeriodMakerProvider) {
        return new TapView_MembersInjector(
                picassoProvider, schedulerProvider, prettyTapPeriodMakerProvider);
    }

    public static void injectPicasso(TapView instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void injectScheduler(TapView instance, SchedulerProvider scheduler) {
        instance.scheduler = scheduler;
    }

    /**
     * The parameter is typed Object and cast, so a value of another type fails here with a
     * ClassCastException.
     */
    public static void injectPrettyTapPeriodMaker(
            TapView instance, Object prettyTapPeriodMaker) {
        instance.prettyTapPeriodMaker = (PrettyTapPeriodMaker) prettyTapPeriodMaker;
    }
}
