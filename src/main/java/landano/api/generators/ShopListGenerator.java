/*
 * Wraps a location in a nested JSON object, so the body is
 * {"location":{"longitude":x,"latitude":y}}, with longitude written before latitude.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;
import landano.api.model.Location;

public class ShopListGenerator implements PayloadGenerator {

    private final Location location;

    public ShopListGenerator(Location location) {
        this.location = location;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        // A null location throws only after the outer object and the location key have already
        // been written.
        writer.beginObject()
                .name("location").beginObject()
                .name("longitude").value(location.longitude())
                .name("latitude").value(location.latitude())
                .endObject()
              .endObject();
    }
}
