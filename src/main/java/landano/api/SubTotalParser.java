/*
 * Builds a SubTotal from one JSON object in which value and title are required and type and
 * description are optional.
 */
package landano.api;

import static landano.api.GsonUtils.optIntAsObject;
import static landano.api.GsonUtils.optString;

import com.google.gson.JsonObject;

import landano.api.model.SubTotal;

public class SubTotalParser {
    public static SubTotal parse(JsonObject subTotal) {
        // A missing value or title makes get return null, and the chained call then throws. An
        // empty description becomes null.
        return SubTotal.builder()
            .value(subTotal.get("value").getAsString())
            .title(subTotal.get("title").getAsString())
            .type(optIntAsObject(subTotal, "type", null))
            .description(optString(subTotal, "description"))
            .build();
    }

    private SubTotalParser() {}
}
