package com.landano.di;

import android.content.Context;

import com.landano.LandanoApp;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the application Context that most other bindings are built from. LandanoApp creates
 * it with itself, so the Context here is the application and never an activity.
 */
@dagger.Module
public class ApplicationModule {

    private final LandanoApp application;

    public ApplicationModule(LandanoApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplication() {
        return application;
    }
}
