/*
 * Writes a search request body of the form {"text": query}, sending the query string exactly as
 * given.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class AddressSearchGenerator implements PayloadGenerator {

    private final String query;

    public AddressSearchGenerator(String query) {
        this.query = query;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject()
                .name("text")
                .value(query)
                .endObject();
    }
}
