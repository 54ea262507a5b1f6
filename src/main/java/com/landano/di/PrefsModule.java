/*
 * Dagger module that wraps the injected SharedPreferences in one RxSharedPreferences and builds
 * four singleton Preference objects from it, each qualified by a PrefsGraph constant. A qualifier
 * string can differ from the stored key: the binding named on_boarding_completed_preference reads
 * the key on_boarding_completed.
 */
package com.landano.di;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class PrefsModule {

    @Provides
    @Singleton
    RxSharedPreferences provideLandanoRxSharedPrefs(final SharedPreferences preferences) {
        return RxSharedPreferences.create(preferences);
    }

    @Provides
    @Named(PrefsGraph.ON_BOARDING_COMPLETE)
    @Singleton
    Preference<Boolean> provideOnBoardingCompletedPref(final RxSharedPreferences preferences) {
        // The default is true when the key is absent, so a fresh install reads as onboarding
        // already complete.
        return preferences.getBoolean("on_boarding_completed", true);
    }

    @Provides
    @Named(PrefsGraph.SCHOOL_AFFILAITION)
    @Singleton
    Preference<String> schoolAfiiliation(final RxSharedPreferences preferences) {
        return preferences.getString("school_affiliation");
    }

    @Provides
    @Named(PrefsGraph.FIRST_ORDER_PLACED)
    @Singleton
    Preference<Boolean> provideFirstOrderPlacedPref(final RxSharedPreferences preferences) {
        // This also defaults to true when nothing has been stored under the key.
        return preferences.getBoolean("first_order_placed", true);
    }

    @Provides
    @Named(PrefsGraph.DISABLE_LANDANO)
    @Singleton
    Preference<Boolean> provideDisableLandanoPref(final RxSharedPreferences preferences) {
        // This defaults to false when the key is unset.
        return preferences.getBoolean("disable_landano", false);
    }

}
