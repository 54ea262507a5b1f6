// Stand-in for New Relic's com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation
// (New Relic Android agent), which no registry serves. Only the static method the app calls is
// here; it hands on to the plain org.json call without any measuring.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONArray;
import org.json.JSONException;

public class JSONArrayInstrumentation {

    private JSONArrayInstrumentation() {
    }

    public static JSONArray init(String json) throws JSONException {
        return new JSONArray(json);
    }
}
