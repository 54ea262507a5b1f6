/*
 * Writes a subscription request as an object holding plan_id and tender_id. Both are written as
 * JSON numbers, in this fixed order.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class ClubLandanoSubscribeGenerator implements PayloadGenerator {

    private final long planId;
    private final long tenderId;

    public ClubLandanoSubscribeGenerator(long planId, long tenderId) {
        this.planId = planId;
        this.tenderId = tenderId;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("plan_id")
                .value(planId);
        writer.name("tender_id")
                .value(tenderId);
        writer.endObject();
    }
}
