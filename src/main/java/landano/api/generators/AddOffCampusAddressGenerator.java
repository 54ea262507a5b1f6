/*
 * Writes the request body for adding an off-campus address: a JSON object with geolocation_data,
 * phone, apartment and label.
 */
package landano.api.generators;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class AddOffCampusAddressGenerator implements PayloadGenerator {

    private final Gson gson;
    private final JsonElement geolocationData;
    private final String phone;
    private final String apartment;
    private final String label;

    public AddOffCampusAddressGenerator(Gson gson, String geolocation, String phone, String apartment, String label) {
        this.gson = gson;
        // The geolocation string is parsed once, here, so malformed JSON fails at construction. It
        // is then written as nested JSON rather than as a quoted string.
        this.geolocationData = new JsonParser().parse(geolocation);
        this.phone = phone;
        this.apartment = apartment;
        this.label = label;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("geolocation_data");
        gson.toJson(geolocationData, writer);
        writer.name("phone")
                .value(phone);
        writer.name("apartment")
                .value(apartment);
        writer.name("label")
                .value(label);
        writer.endObject();
    }
}
