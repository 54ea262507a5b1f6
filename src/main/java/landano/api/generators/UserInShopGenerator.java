/*
 * Writes an order id as {"order_id":n}, the same body shape as RequestOrderStatusGenerator.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class UserInShopGenerator implements PayloadGenerator {

    /**
     * Stored as internalOrderId but sent under the plain order_id key.
     */
    private final long internalOrderId;

    public UserInShopGenerator(long internalOrderId) {
        this.internalOrderId = internalOrderId;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("order_id").value(internalOrderId);
        writer.endObject();
    }
}
