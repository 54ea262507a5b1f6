/*
 * Writes an object holding order_id and received. The flag is a JSON boolean, not a number, and
 * the two fields always come out in this fixed order.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class OrderReceivedGenerator implements PayloadGenerator {

    private final long orderId;
    private final boolean received;

    public OrderReceivedGenerator(long orderId, boolean received) {
        this.orderId = orderId;
        this.received = received;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("order_id")
                .value(orderId);
        writer.name("received")
                .value(received);
        writer.endObject();
    }

}
