// Stand-in for New Relic's com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
// (New Relic Android agent), which no registry serves. Only the static methods the app calls are
// here; each hands on to the plain org.json call without any measuring.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectInstrumentation {

    private JSONObjectInstrumentation() {
    }

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
