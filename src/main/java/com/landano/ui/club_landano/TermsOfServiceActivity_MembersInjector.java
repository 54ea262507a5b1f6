/*
 * Dagger MembersInjector for TermsOfServiceActivity that sets its trackingHelper field.
 * injectMembers gets a value from the provider on each call and passes it to the static
 * injectTrackingHelper method.
 */
package com.landano.ui.club_landano;

import com.landano.data.analytics.TrackingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class TermsOfServiceActivity_MembersInjector implements MembersInjector<TermsOfServiceActivity> {

    private final Provider<TrackingHelper> trackingHelperProvider;

    public TermsOfServiceActivity_MembersInjector(Provider<TrackingHelper> trackingHelperProvider) {
        this.trackingHelperProvider = trackingHelperProvider;
    }

    public static MembersInjector<TermsOfServiceActivity> create(Provider<TrackingHelper> trackingHelperProvider) {
        return new TermsOfServiceActivity_MembersInjector(trackingHelperProvider);
    }

    @Override
    public void injectMembers(TermsOfServiceActivity instance) {
        injectTrackingHelper(instance, trackingHelperProvider.get());
    }

    /**
     * Writes the field directly, so trackingHelper must remain visible within this package.
     */
    public static void injectTrackingHelper(TermsOfServiceActivity instance, TrackingHelper trackingHelper) {
        instance.trackingHelper = trackingHelper;
    }

}
