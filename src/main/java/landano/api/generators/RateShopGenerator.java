/*
 * Builds the JSON object for rating a shop: shop id, rating and style are always written, while
 * the comment and the selected reason ids appear only when supplied, each through its own emit
 * helper called while the object is still open.
 */
package landano.api.generators;

import android.support.annotation.Nullable;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import landano.api.PayloadGenerator;

public class RateShopGenerator implements PayloadGenerator {
    private final long shopId;
    private final int rating;
    private final String style;
    @Nullable
    private final String comment;
    @Nullable
    private final List<Long> reasonIds;

    public RateShopGenerator(long shopId, int rating, String style, @Nullable String comment, @Nullable List<Long> reasonIds) {
        this.shopId = shopId;
        this.rating = rating;
        this.style = style;
        this.comment = comment;
        this.reasonIds = reasonIds;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("shop_id").value(shopId);
        writer.name("rating").value(rating);
        writer.name("style").value(style);
        emitComment(writer);
        emitReasonIds(writer);
        writer.endObject();
    }

    private void emitComment(JsonWriter writer) throws IOException {
        // A null comment leaves the key out entirely rather than writing it with a null value.
        if (comment == null) {
            return;
        }
        writer.name("comment").value(comment);
    }

    private void emitReasonIds(JsonWriter writer) throws IOException {
        // Null omits selected_reasons altogether, whereas an empty list still writes
        // "selected_reasons":[].
        if (reasonIds == null) {
            return;
        }
        writer.name("selected_reasons");
        writer.beginArray();
        for (Long id : reasonIds) {
            writer.value(id);
        }
        writer.endArray();
    }
}
