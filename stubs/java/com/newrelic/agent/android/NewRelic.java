/*
 * Stand-in for com.newrelic.agent.android.NewRelic, the New Relic agent's entry point, which no
 * registry here serves at a version that works with support library 28. It reports nothing: it
 * remembers the token, user, attributes, interactions and custom events it was given, so that a
 * test can read them back.
 */
package com.newrelic.agent.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NewRelic {

    private static final Object LOCK = new Object();
    private static boolean started;
    private static String applicationToken;
    private static String userId;
    private static String interactionName;
    private static final Map<String, String> attributes = new LinkedHashMap<>();
    private static final List<CustomEvent> customEvents = new ArrayList<>();

    private final String token;

    private NewRelic(String token) {
        this.token = token;
    }

    /** First step of starting the agent: start(context) on the result does the rest. */
    public static NewRelic withApplicationToken(String token) {
        return new NewRelic(token);
    }

    public void start(Context context) {
        synchronized (LOCK) {
            applicationToken = token;
            started = true;
        }
    }

    public static boolean isStarted() {
        synchronized (LOCK) {
            return started;
        }
    }

    public static boolean setUserId(String id) {
        synchronized (LOCK) {
            userId = id;
            return true;
        }
    }

    /** Keeps value under name; a null or empty name is refused. */
    public static boolean setAttribute(String name, String value) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        synchronized (LOCK) {
            attributes.put(name, value);
            return true;
        }
    }

    /** Keeps the event with a copy of its attributes (null when none were given). */
    public static boolean recordCustomEvent(String eventType, String eventName,
                                            Map<String, Object> eventAttributes) {
        if (eventType == null || eventType.isEmpty()) {
            return false;
        }
        synchronized (LOCK) {
            customEvents.add(new CustomEvent(eventType, eventName,
                    eventAttributes == null ? null : new HashMap<>(eventAttributes)));
            return true;
        }
    }

    public static void setInteractionName(String name) {
        synchronized (LOCK) {
            interactionName = name;
        }
    }

    public static String getApplicationToken() {
        synchronized (LOCK) {
            return applicationToken;
        }
    }

    public static String getUserId() {
        synchronized (LOCK) {
            return userId;
        }
    }

    public static String getInteractionName() {
        synchronized (LOCK) {
            return interactionName;
        }
    }

    public static Map<String, String> getAttributes() {
        synchronized (LOCK) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        }
    }

    /** Every recorded custom event, oldest first. */
    public static List<CustomEvent> getCustomEvents() {
        synchronized (LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(customEvents));
        }
    }

    /** One recorded custom event. */
    public static final class CustomEvent {
        private final String eventType;
        private final String eventName;
        private final Map<String, Object> attributes;

        CustomEvent(String eventType, String eventName, Map<String, Object> attributes) {
            this.eventType = eventType;
            this.eventName = eventName;
            this.attributes = attributes;
        }

        public String getEventType() {
            return eventType;
        }

        public String getEventName() {
            return eventName;
        }

        public Map<String, Object> getAttributes() {
            return attributes;
        }
    }
}
