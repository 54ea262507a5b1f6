/*
 * Stand-in for com.appsflyer.AppsFlyerLib of the AppsFlyer SDK, which no registry here serves at a
 * version that works with support library 28. It reports nothing to any server: it remembers the
 * key, listener, user and events it was given, so that a test can read them back.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private boolean tracking;
    private String customerUserId;
    private final List<String> userEmails = new ArrayList<>();
    private AppsFlyerProperties.EmailsCryptType emailsCryptType = AppsFlyerProperties.EmailsCryptType.NONE;
    private final List<TrackedEvent> events = new ArrayList<>();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener,
                                          Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public synchronized void startTracking(Application application) {
        tracking = true;
    }

    /** Keeps the event with a copy of its values; null values are kept as no values. */
    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new TrackedEvent(eventName,
                eventValues == null ? null : new HashMap<>(eventValues)));
    }

    public synchronized void setCustomerUserId(String id) {
        customerUserId = id;
    }

    /** Keeps the e-mails hashed with cryptType, as lower-case hex. */
    public synchronized void setUserEmails(AppsFlyerProperties.EmailsCryptType cryptType, String... emails) {
        emailsCryptType = cryptType;
        userEmails.clear();
        for (String email : emails) {
            userEmails.add(email == null ? null : hash(cryptType, email));
        }
    }

    public synchronized String getDevKey() {
        return devKey;
    }

    public synchronized AppsFlyerConversionListener getConversionListener() {
        return conversionListener;
    }

    public synchronized boolean isTracking() {
        return tracking;
    }

    public synchronized String getCustomerUserId() {
        return customerUserId;
    }

    public synchronized AppsFlyerProperties.EmailsCryptType getEmailsCryptType() {
        return emailsCryptType;
    }

    public synchronized List<String> getUserEmails() {
        return Collections.unmodifiableList(new ArrayList<>(userEmails));
    }

    /** Every tracked event, oldest first. */
    public synchronized List<TrackedEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    private static String hash(AppsFlyerProperties.EmailsCryptType cryptType, String email) {
        if (cryptType.getAlgorithm() == null) {
            return email;
        }
        try {
            byte[] digest = MessageDigest.getInstance(cryptType.getAlgorithm())
                    .digest(email.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5, SHA-1 and SHA-256 are required of every Java platform.
            throw new IllegalStateException(e);
        }
    }

    /** One tracked event: its name and its values (null if none were given). */
    public static final class TrackedEvent {
        private final String name;
        private final Map<String, Object> values;

        TrackedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }

        public String getName() {
            return name;
        }

        public Map<String, Object> getValues() {
            return values;
        }
    }
}
