/*
 * Stand-in for com.zendesk.logger.Logger of the Zendesk SDK, which no registry here serves at a
 * version that works with support library 28. The stand-in's help center and requests log through
 * android.util.Log only while logging is on.
 */
package com.zendesk.logger;

import android.util.Log;

public final class Logger {

    private static volatile boolean loggable;

    private Logger() {
    }

    public static void setLoggable(boolean loggable) {
        Logger.loggable = loggable;
    }

    public static boolean isLoggable() {
        return loggable;
    }

    public static void d(String tag, String message) {
        if (loggable) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (loggable) {
            Log.e(tag, message, throwable);
        }
    }
}
