/*
 * Writes the request body for adding an on-campus address: an object holding the org and location
 * ids, room, description, and the phone number under the key "phone_number". Every generate call
 * writes the same five fields, in the same order.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class AddOnCampusAddressGenerator implements PayloadGenerator {

    private long orgId;
    private long locationId;
    private String room;
    private String description;
    private String phone;

    public AddOnCampusAddressGenerator(long orgId, long locationId, String room, String description, String phone) {
        this.orgId = orgId;
        this.locationId = locationId;
        this.room = room;
        this.description = description;
        this.phone = phone;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("org_id")
                .value(orgId);
        writer.name("location_id")
                .value(locationId);
        writer.name("room")
                .value(room);
        writer.name("description")
                .value(description);
        writer.name("phone_number")
                .value(phone);
        writer.endObject();
    }

}
