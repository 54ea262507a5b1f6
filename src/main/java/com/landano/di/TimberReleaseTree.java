/*
 * Timber tree that drops the log message and tag. For error and assert calls it sends the
 * accompanying Throwable to Crashlytics, and lower priorities produce no output at all.
 */
package com.landano.di;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import timber.log.Timber;

public class TimberReleaseTree extends Timber.Tree {

    // Only errors and asserts are reported to Crashlytics
    @Override
    protected void log(final int priority, String tag, String message, Throwable t) {
        if (priority == Log.ERROR || priority == Log.ASSERT) {
            CrashlyticsCore.getInstance().logException(t);
        }
    }
}
