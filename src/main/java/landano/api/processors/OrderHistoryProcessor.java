/*
 * Parses an order-history JSON array with org.json into a list of Order, one per element in array
 * order. All fields are required except image_url. order_time is parsed as month/day/year with a
 * 12-hour clock and an AM/PM marker in the US locale.
 */
package landano.api.processors;

import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import landano.api.Processor;
import landano.api.model.Order;
import landano.api.model.ServiceType;

public class OrderHistoryProcessor implements Processor<List<Order>> {

    /**
     * SimpleDateFormat is not thread-safe, so this shared instance is never parsed with directly;
     * each parse works on its own clone.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);

    @Override
    public List<Order> process(String response) throws JSONException {
        final JSONArray jsonArray = JSONArrayInstrumentation.init(response);
        final List<Order> result = new ArrayList<>(jsonArray.length());
        for (int i = 0, c = jsonArray.length(); i < c; ++i) {
            result.add(parseItem(jsonArray.getJSONObject(i)));
        }
        return result;
    }

    /**
     * A ParseException from order_time is wrapped unchecked, while a JSONException from a missing
     * key propagates as declared; image_url falls back to null.
     */
    private Order parseItem(JSONObject jsonObject) throws JSONException {
        try {
            return Order.builder()
                    .id(jsonObject.getLong("id"))
                    .isScheduled(jsonObject.getBoolean("is_scheduled"))
                    .item(jsonObject.getString("item"))
                    .price(jsonObject.getString("price"))
                    .stateCode(jsonObject.getInt("state_id"))
                    .state(jsonObject.getString("state_str"))
                    .serviceType(ServiceType.fromString(jsonObject.getString("service_type")))
                    .shopId(jsonObject.getLong("shop_id"))
                    .shopName(jsonObject.getString("shop_name"))
                    .imageUrl(jsonObject.optString("image_url", null))
                    .orderTime(((SimpleDateFormat) DATE_FORMAT.clone()).parse(jsonObject.getString("order_time")))
                    .build();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }
}
