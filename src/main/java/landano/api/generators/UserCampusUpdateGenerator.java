/*
 * Writes the campus id as a bare JSON number, not wrapped in any object, so campus 8 produces a
 * payload of just 8.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class UserCampusUpdateGenerator implements PayloadGenerator {
    private final long campusId;

    public UserCampusUpdateGenerator(long campusId) {
        this.campusId = campusId;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.value(campusId);
    }
}
