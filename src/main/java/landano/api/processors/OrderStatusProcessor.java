/*
 * Parses an order-status response into OrderStatus with its stages and an optional error. process
 * reads the top-level fields, parseStages converts the stages array to Stage objects in order, and
 * parseError returns null unless the error object reports is_error. internal_order_id, finished,
 * current_stage, error and stages must be present; the rest go through opt helpers.
 */
package landano.api.processors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import rx.Observable;

import landano.api.Processor;
import landano.api.model.OrderStatus;

import static landano.api.GsonUtils.optBoolean;
import static landano.api.GsonUtils.optFloatAsObject;
import static landano.api.GsonUtils.optInt;
import static landano.api.GsonUtils.optIntAsObject;
import static landano.api.GsonUtils.optLongAsObject;
import static landano.api.GsonUtils.optString;
import static landano.api.GsonUtils.parseJsonObject;

public class OrderStatusProcessor implements Processor<OrderStatus> {

    @Override
    public OrderStatus process(String response) {
        final JsonObject jsonObject = parseJsonObject(response);
        // orderId, progress and both queue positions use null as the fallback, so absent values
        // stay null rather than zero; remaining_sec falls back to 0 and cfa_button to false.
        return OrderStatus.builder()
                .orderId(optLongAsObject(jsonObject, "order_id", null))
                .internalOrderId(jsonObject.get("internal_order_id").getAsLong())
                .isCfaButton(optBoolean(jsonObject, "cfa_button", false))
                .remainingMinutes(optString(jsonObject, "remaining_min"))
                .remainingSeconds(optInt(jsonObject, "remaining_sec", 0))
                .isFinished(jsonObject.get("finished").getAsBoolean())
                .stage(jsonObject.get("current_stage").getAsInt())
                .progress(optFloatAsObject(jsonObject, "progress", null))
                .error(parseError(jsonObject.getAsJsonObject("error")))
                .courierPhone(optString(jsonObject, "courier_phone"))
                .stages(parseStages(jsonObject.getAsJsonArray("stages")))
                .isPhoneAllowed(optBoolean(jsonObject, "is_phone_allowed"))
                .enableChat(optBoolean(jsonObject, "enable_chat"))
                .positionInLine(optIntAsObject(jsonObject, "position_in_line", null))
                .positionInPrepQueue(optIntAsObject(jsonObject, "position_in_prep_queue", null))
                .pickupTime(optString(jsonObject, "pickup_time"))
                .build();
    }

    private List<OrderStatus.Stage> parseStages(JsonArray stages) {
        // Each stage needs a title and a description; progress and remaining_min are optional and
        // default to null. toBlocking().first() returns the collected list on the calling thread.
        return Observable.from(stages)
                .map(JsonElement::getAsJsonObject)
                .map(element -> OrderStatus.Stage.builder()
                        .title(element.get("title").getAsString())
                        .description(element.get("description").getAsString())
                        .progress(optFloatAsObject(element, "progress", null))
                        .remainingMinutes(optIntAsObject(element, "remaining_min", null))
                        .build())
                .toList()
                .toBlocking()
                .first();
    }

    private OrderStatus.Error parseError(JsonObject error) {
        // getAsBoolean yields a primitive that is boxed for the equals check, so is_error false
        // returns null and true builds an Error; a missing is_error key throws.
        if (Boolean.FALSE.equals(error.get("is_error").getAsBoolean())) {
            return null;
        }
        // title and description are optional, but stage is required whenever an error is reported.
        return OrderStatus.Error.builder()
                .title(optString(error, "title"))
                .description(optString(error, "description"))
                .stage(error.get("stage").getAsInt())
                .build();
    }
}
