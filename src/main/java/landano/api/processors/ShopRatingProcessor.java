/*
 * Turns a shop-rating response into a ShopRating with the shop, the order, the display text, the
 * image, the style and a list of rating reasons. A null or empty source returns null before any
 * parsing, so callers must handle a null result. Otherwise every field is required, and a missing
 * one throws JSONException.
 */
package landano.api.processors;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import landano.api.Processor;
import landano.api.model.RatingReason;
import landano.api.model.ShopRating;

public class ShopRatingProcessor implements Processor<ShopRating> {
    @Override
    public ShopRating process(String source) throws JSONException {
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        JSONObject responseJsonObject = JSONObjectInstrumentation.init(source);

        return ShopRating.builder()
                .shopId(responseJsonObject.getLong("shop_id"))
                .shopName(responseJsonObject.getString("shop_name"))
                .text(responseJsonObject.getString("text"))
                .orderId(responseJsonObject.getLong("order_id"))
                .imageUrl(responseJsonObject.getString("image_url"))
                .style(responseJsonObject.getString("style"))
                .reasons(parseReasons(responseJsonObject.getJSONArray("reasons")))
                .build();
    }

    /**
     * Reasons keep the response order. Each element needs an id and a reason, and an empty reasons
     * array gives an empty list.
     */
    private List<RatingReason> parseReasons(JSONArray reasonsJsonArray) throws JSONException {
        List<RatingReason> ratingReasons = new ArrayList<>();

        for (int index = 0; index < reasonsJsonArray.length(); index++) {
            JSONObject ratingReasonJsonObject = reasonsJsonArray.getJSONObject(index);
            RatingReason ratingReason = RatingReason.builder()
                    .id(ratingReasonJsonObject.getLong("id"))
                    .reason(ratingReasonJsonObject.getString("reason"))
                    .build();

            ratingReasons.add(ratingReason);
        }

        return ratingReasons;
    }
}
