/*
 * Writes a cancel request as an object holding order_id and reason. The reason is written exactly
 * as given, and the two fields always come out in this fixed order.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class CancelOrderGenerator implements PayloadGenerator {

    private final long orderId;
    private final String reason;

    public CancelOrderGenerator(long orderId, String reason) {
        this.orderId = orderId;
        this.reason = reason;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("order_id")
                .value(orderId);
        writer.name("reason")
                .value(reason);
        writer.endObject();
    }

}
