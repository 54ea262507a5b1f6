// Stand-in for New Relic's com.newrelic.agent.android.instrumentation.GsonInstrumentation
// (New Relic Android agent), which no registry serves. Only the static method the app calls is
// here; it hands on to the plain Gson call without any measuring.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonInstrumentation {

    private GsonInstrumentation() {
    }

    public static <T> T fromJson(Gson gson, JsonElement json, Type typeOfT) throws JsonSyntaxException {
        return gson.fromJson(json, typeOfT);
    }
}
