/*
 * Reads the response body once, parses it as JSON, and then either records an error or turns each
 * top-level key into an item. A key yields an item only if Handler.fromString knows it and the
 * originating call supplies a Processor for it; other keys are dropped.
 */
package landano.api;

import android.support.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LandanoResponse {
  public static LandanoResponse from(ApiCall call, ResponseBody responseBody) {
    return new LandanoResponse(call, responseBody);
  }

  public LandanoResponse(ApiCall originalCall, ResponseBody responseBody) {
    this.originalCall = originalCall;
    this.responseBody = responseBody;
    this.items = new HashMap<>();

    try {
      // OkHttp bodies can be read only once, so later reads use responseString.
      responseString = retrofitResponse().string();
      JSONObject jsonObject = JSONObjectInstrumentation.init(responseString);
      Iterator<String> keys = jsonObject.keys();

      // Either key marks the whole response as failed and skips all data keys.
      if (jsonObject.has("error") || jsonObject.has("failed")) {
        @Nullable Integer errorCode = jsonObject.has("error") ? jsonObject.optInt("error") : null;
        @Nullable String errorMessage = jsonObject.optString("error_text", null);
        setError(new LandanoError(errorCode, errorMessage));

      } else {
        while (keys.hasNext()) {
          String key = keys.next();
          @Nullable Handler handler = Handler.fromString(key);
          if (handler == null) continue;

          Processor<?> processor = originalCall.findProcessor(handler);
          if (processor == null) continue;

          // The processor receives the value re-serialized as JSON text.
          putItem(handler, processor.process(jsonObject.get(key).toString()));
        }
      }
    } catch (JSONException | IOException ex) {
      throw new RuntimeException(ex);
    }
  }

  void putItem(Handler handler, Object item) {
    items.put(handler, item);
  }

  void setError(LandanoError error) {
      this.error = error;
  }

  /**
   * The cast is unchecked, so a wrong expected type fails with ClassCastException at the caller. A
   * handler with no item gives null.
   */
  public <T> T item(Handler handler) {
    //noinspection unchecked
    return (T) items.get(handler);
  }

  private ResponseBody retrofitResponse() {
    return responseBody;
  }

  public String responseString() {
    return responseString;
  }

  public LandanoError error() {
    return error;
  }

  public boolean isSuccessful() {
    return error == null;
  }

  /**
   * Entries from other overwrite entries here for the same handler; the error is not merged.
   */
  public LandanoResponse mergeItems(LandanoResponse other) {
    items.putAll(other.items);
    return this;
  }

  private final ApiCall originalCall;
  private final ResponseBody responseBody;
  private final Map<Handler, Object> items;
  private final String responseString;
  private LandanoError error;
}
