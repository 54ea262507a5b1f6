/*
 * Starts Fabric with a Crashlytics kit for the given Context when init is called.
 */
package com.landano.di;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class CrashlyticsInitializer {
    public void init(Context context) {
        Fabric.with(context, new Crashlytics());
    }
}
