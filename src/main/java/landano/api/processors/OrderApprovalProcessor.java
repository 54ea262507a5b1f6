/*
 * Builds an OrderApproval from a JSON object with org.json.
 */
package landano.api.processors;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import landano.api.Processor;
import landano.api.model.OrderApproval;

public class OrderApprovalProcessor implements Processor<OrderApproval> {
    @Override
    public OrderApproval process(String response) throws JSONException {
        final JSONObject json = JSONObjectInstrumentation.init(response);
        // title, order_btn, cancel_btn and description use getString and throw JSONException if
        // absent, while message falls back to an empty string and order_id to 0 through the opt
        // getters.
        return OrderApproval.builder()
                .title(json.getString("title"))
                .orderButton(json.getString("order_btn"))
                .cancelButton(json.getString("cancel_btn"))
                .description(json.getString("description"))
                .message(json.optString("message"))
                .orderId(json.optLong("order_id"))
                .build();
    }
}
