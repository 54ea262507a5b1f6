/*
 * Fills the fragment's @Inject TrackingHelper field from a Provider: injectMembers asks the
 * provider for an instance on each call and passes it to the static setter.
 */
package com.landano.ui.add_credit_card;

import com.landano.data.analytics.TrackingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCreditCardFragment_MembersInjector
        implements MembersInjector<AddCreditCardFragment> {

    private final Provider<TrackingHelper> trackingHelperProvider;

    public AddCreditCardFragment_MembersInjector(Provider<TrackingHelper> trackingHelperProvider) {
        this.trackingHelperProvider = trackingHelperProvider;
    }

    public static MembersInjector<AddCreditCardFragment> create(
            Provider<TrackingHelper> trackingHelperProvider) {
        return new AddCreditCardFragment_MembersInjector(
                trackingHelperProvider);
    }

    @Override
    public void injectMembers(AddCreditCardFragment instance) {
        injectTrackingHelper(instance, trackingHelperProvider.get());
    }

    /**
     * Assigns the package-private field directly, which this same-package class can do; the static
     * form lets callers inject without a provider.
     */
    public static void injectTrackingHelper(
            AddCreditCardFragment instance, TrackingHelper trackingHelper) {
        instance.trackingHelper = trackingHelper;
    }
}
