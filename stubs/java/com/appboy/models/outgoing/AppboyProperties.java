/*
 * Stand-in for com.appboy.models.outgoing.AppboyProperties of the Appboy (Braze) SDK, which no
 * registry here serves at a version that works with support library 28: the properties of a custom
 * event, copied from the JSON object the app passes.
 */
package com.appboy.models.outgoing;

import org.json.JSONException;
import org.json.JSONObject;

public class AppboyProperties {

    private final JSONObject properties;

    /**
     * Copies the object, so later changes to the caller's JSON do not alter logged events. Null
     * gives empty properties.
     */
    public AppboyProperties(JSONObject properties) {
        JSONObject copy;
        try {
            copy = properties == null ? new JSONObject() : new JSONObject(properties.toString());
        } catch (JSONException e) {
            // toString() of a JSONObject always parses back.
            throw new IllegalStateException(e);
        }
        this.properties = copy;
    }

    public JSONObject forJsonPut() {
        return properties;
    }

    @Override
    public String toString() {
        return properties.toString();
    }
}
