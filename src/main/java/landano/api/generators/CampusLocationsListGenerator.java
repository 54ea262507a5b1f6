/*
 * Sends the campus id as a bare JSON number, not as an object, so the whole request body is that
 * single value.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class CampusLocationsListGenerator implements PayloadGenerator {

    private final long campusId;

    public CampusLocationsListGenerator(long campusId) {
        this.campusId = campusId;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.value(campusId);
    }
}
