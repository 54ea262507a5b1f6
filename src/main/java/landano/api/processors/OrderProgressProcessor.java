/*
 * Reads an order-progress JSON object into OrderProgress, requiring id, finished and progress and
 * treating the remaining fields as optional.
 */
package landano.api.processors;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import landano.api.Processor;
import landano.api.model.OrderProgress;

public class OrderProgressProcessor implements Processor<OrderProgress> {
    @Override
    public OrderProgress process(String response) throws JSONException {
        final JSONObject jsonObject = JSONObjectInstrumentation.init(response);
        final OrderProgress.Builder builder = OrderProgress.builder();

        builder.id(jsonObject.getLong("id"));
        builder.isFinished(jsonObject.getBoolean("finished"));
        builder.progress(jsonObject.getInt("progress"));
        // Blank or null progress_info and error become null, so callers only need to test for
        // null.
        builder.progressInfo(nonBlankStringOrNull(jsonObject, "progress_info"));
        builder.error(nonBlankStringOrNull(jsonObject, "error"));

        // isNull is true for a missing key and for an explicit JSON null; only otherwise is
        // internal_order_id set, and the builder default stays in place.
        if (!jsonObject.isNull("internal_order_id")) {
            builder.internalOrderId(jsonObject.getLong("internal_order_id"));
        }

        return builder.build();
    }

    @Nullable
    private static String nonBlankStringOrNull(final JSONObject jsonObject, final String key) {
        // isNull is checked first because optString on a JSON null can yield the text "null"
        // instead of the fallback.
        final String value = jsonObject.isNull(key) ? null : jsonObject.optString(key, null);
        return !(TextUtils.isEmpty(value)) ? value : null;
    }
}
