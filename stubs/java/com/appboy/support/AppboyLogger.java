/*
 * Stand-in for com.appboy.support.AppboyLogger of the Appboy (Braze) SDK, which no registry here
 * serves at a version that works with support library 28. It keeps the log level it is set to.
 */
package com.appboy.support;

import android.util.Log;

public final class AppboyLogger {

    private static volatile int logLevel = Log.INFO;

    private AppboyLogger() {
    }

    /** An android.util.Log priority; messages below it are not logged. */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
