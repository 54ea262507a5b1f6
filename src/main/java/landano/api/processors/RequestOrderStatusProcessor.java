/*
 * Turns an order-status request response into a RequestStatusResponse with a success flag, a
 * message, an error text and an optional list of actions. success, message and error_text go
 * through the optional GsonUtils readers, but each action's text and type are required and read
 * with Gson's get.
 */
package landano.api.processors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import landano.api.GsonUtils;
import landano.api.Processor;
import landano.api.model.OrderStatusAction;
import landano.api.model.RequestStatusResponse;

public class RequestOrderStatusProcessor implements Processor<RequestStatusResponse> {
    @Override
    public RequestStatusResponse process(String source) {
        JsonObject responseJsonObject = GsonUtils.parseJsonObject(source);

        return RequestStatusResponse.builder()
                .isSuccessful(GsonUtils.optBoolean(responseJsonObject, "success"))
                .message(GsonUtils.optString(responseJsonObject, "message"))
                .errorMessage(GsonUtils.optString(responseJsonObject, "error_text"))
                .actions(getActions(responseJsonObject))
                .build();
    }

    /**
     * Returns null when the response has no actions key and an empty list when the key holds an
     * empty array, so callers can tell "no actions sent" apart from "no actions".
     */
    private List<OrderStatusAction> getActions(JsonObject jsonObject) {
        if (!jsonObject.has("actions")) {
            return null;
        }

        List<OrderStatusAction> orderStatusActions = new ArrayList<>();
        JsonArray actionsJsonArray = jsonObject.getAsJsonArray("actions");

        for (int index = 0; index < actionsJsonArray.size(); index++) {
            JsonObject actionJsonObject = actionsJsonArray.get(index).getAsJsonObject();
            // The action's "type" member feeds actionType, and both it and "text" must be present
            // in every element.
            OrderStatusAction orderStatusAction = OrderStatusAction.builder()
                    .text(actionJsonObject.get("text").getAsString())
                    .actionType(actionJsonObject.get("type").getAsString())
                    .build();

            orderStatusActions.add(orderStatusAction);
        }

        return orderStatusActions;
    }
}
