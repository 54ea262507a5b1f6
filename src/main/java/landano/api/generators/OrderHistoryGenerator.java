/*
 * Writes an empty JSON object, {}, as the order-history request body.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class OrderHistoryGenerator implements PayloadGenerator {

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject().endObject();
    }

}
