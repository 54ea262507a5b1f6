// Stand-in for New Relic's com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
// (New Relic Android agent), which no registry serves. Only the static methods the app calls are
// here; each hands on to the plain OkHttp call without any measuring.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttp3Instrumentation {

    private OkHttp3Instrumentation() {
    }

    public static Request build(Request.Builder builder) {
        return builder.build();
    }

    public static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }
}
