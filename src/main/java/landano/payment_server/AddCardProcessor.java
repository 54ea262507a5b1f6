/*
 * Turns the server's raw JSON reply into a response model by reading the result flag and reason
 * text of the add_paytool_result object.
 */
package landano.payment_server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;

import landano.api.GsonUtils;
import landano.api.Processor;
import landano.api.model.PaymentServerResponseModel;

public class AddCardProcessor implements Processor<PaymentServerResponseModel> {
    @Override
    public PaymentServerResponseModel process(String raw) throws JSONException {
        JsonObject jsonObject = new JsonParser().parse(raw).getAsJsonObject();
        // A reply without add_paytool_result makes this throw, and the request pipeline passes
        // that to onError.
        JsonObject resultResponse = jsonObject.get("add_paytool_result").getAsJsonObject();
        boolean isSuccess = GsonUtils.optBoolean(resultResponse, "result", false);
        String reason = GsonUtils.optString(resultResponse, "reason", null);
        return PaymentServerResponseModel.builder().isSuccess(isSuccess).reason(reason).build();
    }
}
