/*
 * Turns a promo-code response into a PromoCodeResponse carrying an error flag and a text. Both
 * is_error and text are required, and if either is missing org.json throws JSONException out of
 * process.
 */
package landano.api.processors;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import landano.api.Processor;
import landano.api.model.PromoCodeResponse;

public class PromoCodeProcessor implements Processor<PromoCodeResponse> {
    @Override
    public PromoCodeResponse process(String source) throws JSONException {
        JSONObject jsonObject = JSONObjectInstrumentation.init(source);

        return PromoCodeResponse.builder()
                .error(jsonObject.getBoolean("is_error"))
                .text(jsonObject.getString("text"))
                .build();
    }
}
