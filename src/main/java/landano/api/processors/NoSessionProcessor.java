/*
 * Reads a no-session reply into NoSessionResponse, where isSuccessful is true only when "error"
 * equals 1.
 */
package landano.api.processors;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import landano.api.Processor;
import landano.api.model.NoSessionResponse;

public class NoSessionProcessor implements Processor<NoSessionResponse> {

    @Override
    public NoSessionResponse process(String response) {
        try {
            final JSONObject json = JSONObjectInstrumentation.init(response);
            return NoSessionResponse.builder()
                    .isSuccessful(json.getInt("error") == 1)
                    .errorMessage(json.getString("error_text"))
                    .build();
        } catch (JSONException e) {
            // Wrapped unchecked because this process does not declare JSONException, so a missing
            // error or error_text key fails at runtime.
            throw new RuntimeException(e);
        }
    }

}
