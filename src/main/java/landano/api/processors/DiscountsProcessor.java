/*
 * Parses a JSON object whose keys are discount ids into a map from id to Discount. process walks
 * every entry, createDiscount builds one Discount from the key and its object, and
 * parseServiceTypes turns the service_types string array into a set.
 */
package landano.api.processors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import landano.api.Processor;
import landano.api.model.Discount;
import landano.api.model.ServiceType;

public class DiscountsProcessor implements Processor<Map<Long, Discount>> {

    @Override
    public Map<Long, Discount> process(String response) throws JSONException {
        final JsonObject jsonObject = new JsonParser()
                .parse(response)
                .getAsJsonObject();

        final Map<Long, Discount> discounts = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            final Discount discount = createDiscount(entry.getKey(), entry.getValue().getAsJsonObject());
            // Keyed by discount.id(), which is Long.valueOf of the same key, so the map mirrors
            // the response keys; for example, "12" becomes 12L. A key that is not a decimal number
            // throws NumberFormatException.
            discounts.put(discount.id(), discount);
        }
        return discounts;
    }

    private Discount createDiscount(String key, JsonObject entry) {
        return Discount.builder()
                .id(Long.valueOf(key))
                .isLoyalty(entry.get("is_loyalty").getAsBoolean())
                .serviceTypes(parseServiceTypes(entry))
                .description(entry.get("description").getAsString())
                .shortDescription(entry.get("short_description").getAsString())
                .progress(entry.get("progress").getAsString())
                .build();
    }

    private Set<ServiceType> parseServiceTypes(JsonObject entry) {
        final JsonArray serviceTypes = entry.get("service_types").getAsJsonArray();
        // A HashSet collapses entries that map to the same ServiceType into one element and does
        // not keep array order.
        Set<ServiceType> types = new HashSet<>();
        for (int i = 0; i < serviceTypes.size(); i++) {
            types.add(ServiceType.fromString(
                    serviceTypes.get(i).getAsString()));
        }
        return types;
    }
}
