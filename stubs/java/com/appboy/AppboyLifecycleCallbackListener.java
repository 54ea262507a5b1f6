/*
 * Stand-in for com.appboy.AppboyLifecycleCallbackListener of the Appboy (Braze) SDK, which no
 * registry here serves at a version that works with support library 28. It opens an Appboy session
 * when an activity starts and closes it when that activity stops.
 */
package com.appboy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppboyLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {

    private final boolean sessionHandlingEnabled;
    private final boolean registerInAppMessageManager;

    /**
     * @param sessionHandlingEnabled      whether activity starts and stops open and close sessions
     * @param registerInAppMessageManager whether in-app messages would be shown over activities;
     *                                    the stand-in has none to show and only keeps the flag
     */
    public AppboyLifecycleCallbackListener(boolean sessionHandlingEnabled,
                                           boolean registerInAppMessageManager) {
        this.sessionHandlingEnabled = sessionHandlingEnabled;
        this.registerInAppMessageManager = registerInAppMessageManager;
    }

    public boolean isSessionHandlingEnabled() {
        return sessionHandlingEnabled;
    }

    public boolean isInAppMessageManagerRegistered() {
        return registerInAppMessageManager;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (sessionHandlingEnabled) {
            Appboy.getInstance(activity).openSession(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (sessionHandlingEnabled) {
            Appboy.getInstance(activity).closeSession(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
