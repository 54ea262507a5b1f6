package com.landano.di;

import android.app.Activity;

import dagger.Provides;

/**
 * Gives the bindings of an ActivityComponent the activity that built it.
 */
@dagger.Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity provideActivity() {
        return activity;
    }
}
