/*
 * Writes the given shop ids as a bare JSON array, e.g. ids 4 and 9 give [4,9]; calling with no ids
 * yields an empty array [].
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class SpecificShopsGenerator implements PayloadGenerator {

    private final long[] shopIds;

    public SpecificShopsGenerator(long... shopIds) {
        this.shopIds = shopIds;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginArray();
        for (long shopId : shopIds) {
           writer.value(shopId);
        }
        writer.endArray();
    }
}
