/*
 * Dagger factory that creates TapsController instances from two providers. get() asks each
 * provider for a value on every call and passes both to the constructor, so each call yields a new
 * controller.
 */
package com.landano.ui.taps;

import com.landano.ui.loyalty.LoyaltyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked", // Erased generic types.
    "RedundantCast" // Conservatively casting.
})
public final class TapsController_Factory implements Factory<TapsController> {
    private final Provider<TapsAdapterCallbacks> callbacksProvider;
    private final Provider<LoyaltyHelper> loyaltyHelperProvider;

    public TapsController_Factory(
            Provider<TapsAdapterCallbacks> callbacksProvider,
            Provider<LoyaltyHelper> loyaltyHelperProvider) {
        this.callbacksProvider = callbacksProvider;
        this.loyaltyHelperProvider = loyaltyHelperProvider;
    }

    @Override
    public TapsController get() {
        return new TapsController(
                callbacksProvider.get(), loyaltyHelperProvider.get());
    }

    // create only stores the providers; nothing is fetched from them until get is called.
    public static TapsController_Factory create(
            Provider<TapsAdapterCallbacks> callbacksProvider,
            Provider<LoyaltyHelper> loyaltyHelperProvider) {
        return new TapsController_Factory(callbacksProvider, loyaltyHelperProvider);
    }

    /** Proxies {@link TapsController#TapsController(TapsAdapterCallbacks, LoyaltyHelper)}. */
    public static TapsController newTapsController(
            Object callbacks, LoyaltyHelper loyaltyHelper) {
        // callbacks arrives as Object and is cast here, so an argument of another type fails with
        // ClassCastException when this runs.
        return new TapsController((TapsAdapterCallbacks) callbacks, loyaltyHelper);
    }
}
