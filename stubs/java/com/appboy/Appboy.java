/*
 * Stand-in for the Appboy (Braze) SDK class com.appboy.Appboy, which no registry here serves at a
 * version that works with support library 28. It sends nothing anywhere: it remembers what it was
 * told (configuration, user, events, push token, open session) so that a test can read it back.
 */
package com.appboy;

import android.app.Activity;
import android.content.Context;

import com.appboy.configuration.AppboyConfig;
import com.appboy.models.outgoing.AppboyProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Appboy {

    private static AppboyConfig pendingConfig;
    private static Appboy instance;

    private final AppboyConfig config;
    private final Map<String, AppboyUser> users = new LinkedHashMap<>();
    private final List<CustomEvent> customEvents = new ArrayList<>();
    private AppboyUser currentUser;
    private String pushToken;
    private Activity sessionActivity;

    private Appboy(AppboyConfig config) {
        this.config = config;
        // Until changeUser is called events belong to an anonymous user without an id.
        this.currentUser = new AppboyUser(null);
    }

    /**
     * Keeps the configuration for the instance getInstance builds. Returns false once that instance
     * exists, because it keeps the configuration it was built with.
     */
    public static synchronized boolean configure(Context context, AppboyConfig config) {
        if (instance != null) {
            return false;
        }
        pendingConfig = config;
        return true;
    }

    /** The process-wide instance, built on first use with the configuration given to configure. */
    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy(pendingConfig);
        }
        return instance;
    }

    /** Makes userId the current user; the same id always gets the same user back. */
    public synchronized void changeUser(String userId) {
        AppboyUser user = users.get(userId);
        if (user == null) {
            user = new AppboyUser(userId);
            users.put(userId, user);
        }
        currentUser = user;
    }

    public synchronized AppboyUser getCurrentUser() {
        return currentUser;
    }

    public void logCustomEvent(String eventName) {
        logCustomEvent(eventName, null);
    }

    public synchronized void logCustomEvent(String eventName, AppboyProperties properties) {
        customEvents.add(new CustomEvent(currentUser.getUserId(), eventName, properties));
    }

    public synchronized void registerAppboyPushMessages(String registrationId) {
        pushToken = registrationId;
    }

    /** Opens a session for activity; the lifecycle listener calls this when an activity starts. */
    public synchronized boolean openSession(Activity activity) {
        boolean opened = sessionActivity == null;
        sessionActivity = activity;
        return opened;
    }

    /** Closes the session if activity is the one that holds it. */
    public synchronized boolean closeSession(Activity activity) {
        if (sessionActivity != activity) {
            return false;
        }
        sessionActivity = null;
        return true;
    }

    public synchronized boolean isSessionOpen() {
        return sessionActivity != null;
    }

    /** The configuration this instance was built with; null if configure was not called first. */
    public AppboyConfig getConfig() {
        return config;
    }

    public synchronized String getRegisteredPushToken() {
        return pushToken;
    }

    /** Every custom event logged so far, oldest first. */
    public synchronized List<CustomEvent> getLoggedCustomEvents() {
        return Collections.unmodifiableList(new ArrayList<>(customEvents));
    }

    /**
     * One logged custom event: its name, its properties (null if none) and the id of the user that
     * was current when it was logged.
     */
    public static final class CustomEvent {
        private final String userId;
        private final String name;
        private final AppboyProperties properties;

        CustomEvent(String userId, String name, AppboyProperties properties) {
            this.userId = userId;
            this.name = name;
            this.properties = properties;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public AppboyProperties getProperties() {
            return properties;
        }

        @Override
        public String toString() {
            return name + (properties != null ? " " + properties : "");
        }
    }
}
