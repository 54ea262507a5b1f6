/*
 * Sends the address id as a bare JSON number, not as an object, so the whole request body is that
 * value.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class DeleteAddressGenerator implements PayloadGenerator {
    private long id;

    public DeleteAddressGenerator(long id) {
        this.id = id;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.value(id);
    }
}
