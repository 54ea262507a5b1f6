/*
 * Stand-in for com.crashlytics.android.core.CrashlyticsCore, which no registry here serves at a
 * version that works with support library 28. It uploads nothing: it remembers the user and the
 * exceptions it was given, so that a test can read them back.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashlyticsCore extends Kit {

    private final List<Throwable> loggedExceptions = new ArrayList<>();
    private String userIdentifier;
    private String userEmail;
    private String userName;

    public CrashlyticsCore() {
    }

    /** The core registered with Fabric, or null before Fabric.with() was given a Crashlytics kit. */
    public static CrashlyticsCore getInstance() {
        return Fabric.getKit(CrashlyticsCore.class);
    }

    /** Keeps a non-fatal exception; null is ignored. */
    public synchronized void logException(Throwable throwable) {
        if (throwable != null) {
            loggedExceptions.add(throwable);
        }
    }

    public synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public synchronized void setUserEmail(String email) {
        userEmail = email;
    }

    public synchronized void setUserName(String name) {
        userName = name;
    }

    public synchronized String getUserIdentifier() {
        return userIdentifier;
    }

    public synchronized String getUserEmail() {
        return userEmail;
    }

    public synchronized String getUserName() {
        return userName;
    }

    /** The exceptions logged so far, oldest first. */
    public synchronized List<Throwable> getLoggedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(loggedExceptions));
    }
}
