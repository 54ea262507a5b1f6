/*
 * Wraps a search string in a single-field JSON object, so the text "Main street" becomes
 * {"text":"Main street"}.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class SearchAddressGenerator implements PayloadGenerator {

    private String text;

    public SearchAddressGenerator(String text) {
        this.text = text;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("text").value(text);
        writer.endObject();
    }
}
