/*
 * Stand-in for com.appboy.AppboyUser of the Appboy (Braze) SDK, which no registry here serves at a
 * version that works with support library 28: the user Appboy.getCurrentUser() returns. It keeps
 * the aliases and custom attributes it is given.
 */
package com.appboy;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppboyUser {

    private final String userId;
    private final Map<String, String> aliases = new LinkedHashMap<>();
    private final Map<String, String> customAttributes = new LinkedHashMap<>();

    AppboyUser(String userId) {
        this.userId = userId;
    }

    /** Null for the anonymous user used before any changeUser call. */
    public String getUserId() {
        return userId;
    }

    /** Stores alias under label, replacing an earlier alias with the same label. */
    public synchronized boolean addAlias(String alias, String label) {
        if (label == null || label.isEmpty()) {
            return false;
        }
        aliases.put(label, alias);
        return true;
    }

    public synchronized boolean setCustomUserAttribute(String key, String value) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        customAttributes.put(key, value);
        return true;
    }

    /** Aliases by label. */
    public synchronized Map<String, String> getAliases() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
    }

    public synchronized Map<String, String> getCustomAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(customAttributes));
    }
}
