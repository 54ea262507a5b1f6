/*
 * Writes a one-field JSON object holding an int affiliation id, so affiliation 3 becomes
 * {"affiliation_id":3}.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class SetSchoolAffiliationGenerator implements PayloadGenerator {
    private final int affiliationId;

    public SetSchoolAffiliationGenerator(int affiliationId) {
        this.affiliationId = affiliationId;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("affiliation_id").value(affiliationId);
        writer.endObject();
    }
}
