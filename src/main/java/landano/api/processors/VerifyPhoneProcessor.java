/*
 * Turns a phone-verification JSON response into a VerifyPhoneResponse. success is required and
 * fails when missing, while message and error are optional strings read through
 * GsonUtils.optString.
 */
package landano.api.processors;

import com.google.gson.JsonObject;

import landano.api.GsonUtils;
import landano.api.Processor;
import landano.api.model.VerifyPhoneResponse;

public class VerifyPhoneProcessor implements Processor<VerifyPhoneResponse> {
    @Override
    public VerifyPhoneResponse process(String string) {
        JsonObject json = GsonUtils.parseJsonObject(string);
        return VerifyPhoneResponse.builder()
            .message(GsonUtils.optString(json, "message"))
            .success(json.get("success").getAsBoolean())
            .error(GsonUtils.optString(json, "error"))
            .build();
    }
}
