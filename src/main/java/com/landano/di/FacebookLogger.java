/*
 * Wraps an AppEventsLogger made from the given Context and forwards each event name to it.
 */
package com.landano.di;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

public class FacebookLogger {

    final AppEventsLogger logger;


    public FacebookLogger(Context context) {
        logger = AppEventsLogger.newLogger(context);
    }

    public void logFBEvent(String event) {
        logger.logEvent(event);
    }
}
