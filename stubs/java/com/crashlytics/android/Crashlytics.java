/*
 * Stand-in for com.crashlytics.android.Crashlytics, which no registry here serves at a version that
 * works with support library 28: the kit handed to Fabric.with(), which brings a CrashlyticsCore.
 */
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

import java.util.Collection;
import java.util.Collections;

public class Crashlytics extends Kit {

    public final CrashlyticsCore core;

    public Crashlytics() {
        this.core = new CrashlyticsCore();
    }

    @Override
    protected Collection<? extends Kit> getKits() {
        return Collections.singletonList(core);
    }
}
