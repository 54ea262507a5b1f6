/*
 * Writes a one-field JSON object carrying an order id as a JSON number, so order 42 becomes
 * {"order_id":42}.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class RequestOrderStatusGenerator implements PayloadGenerator {

    private final long orderId;

    public RequestOrderStatusGenerator(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("order_id").value(orderId);
        writer.endObject();
    }
}
