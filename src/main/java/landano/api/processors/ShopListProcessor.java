package landano.api.processors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import landano.api.GsonUtils;
import landano.api.Processor;
import landano.api.model.ShopsCollection;

/**
 * Reads the shop list: which shop ids are listed for delivery and which for pickup, e.g.
 * {"delivery": [12, 7], "pickup": [7]}. The shops themselves come under the "shops" key.
 */
public class ShopListProcessor implements Processor<ShopsCollection> {

    public static final String KEY_DELIVERY = "delivery";
    public static final String KEY_PICKUP = "pickup";

    @Override
    public ShopsCollection process(String source) throws JSONException {
        JsonObject jsonObject = GsonUtils.parseJsonObject(source);

        return ShopsCollection.builder()
                .delivery(parseShopIds(jsonObject, KEY_DELIVERY))
                .pickup(parseShopIds(jsonObject, KEY_PICKUP))
                .build();
    }

    /**
     * An absent or null array means no shop is listed for that service type and gives an empty
     * list. Ids keep the server's order, which is the order the list shows them in.
     */
    private List<Long> parseShopIds(JsonObject jsonObject, String key) {
        JsonArray idsJsonArray = GsonUtils.optArray(jsonObject, key);
        List<Long> shopIds = new ArrayList<>();

        if (idsJsonArray == null) {
            return shopIds;
        }

        for (int index = 0; index < idsJsonArray.size(); index++) {
            shopIds.add(idsJsonArray.get(index).getAsLong());
        }

        return shopIds;
    }
}
