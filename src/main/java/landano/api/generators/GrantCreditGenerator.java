/*
 * Writes an object holding only order_id. It is used as the body of a credit-grant request.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class GrantCreditGenerator implements PayloadGenerator {

    private final long orderId;

    public GrantCreditGenerator(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("order_id")
                .value(orderId);
        writer.endObject();
    }
}
