/*
 * Maps a cancel-order reply into a CancelOrderResponse. It reads success, message and error_text
 * through the GsonUtils opt helpers rather than direct get calls.
 */
package landano.api.processors;

import com.google.gson.JsonObject;

import landano.api.GsonUtils;
import landano.api.Processor;
import landano.api.model.CancelOrderResponse;

public class CancelOrderProcessor implements Processor<CancelOrderResponse> {
    @Override
    public CancelOrderResponse process(String cancelOrderReponse) {
        JsonObject jsonResp = GsonUtils.parseJsonObject(cancelOrderReponse);

        boolean isSuccess = GsonUtils.optBoolean(jsonResp, "success");
        String msg = GsonUtils.optString(jsonResp, "message");
        String errorMsg = GsonUtils.optString(jsonResp, "error_text");

        return CancelOrderResponse.builder()
                .isSuccessful(isSuccess)
                .message(msg)
                .errorMessage(errorMsg)
                .build();
    }
}
