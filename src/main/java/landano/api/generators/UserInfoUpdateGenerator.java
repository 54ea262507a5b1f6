/*
 * Writes a JSON object with the user's full name and phone number under the keys full_name and
 * phone_number, in that order.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class UserInfoUpdateGenerator implements PayloadGenerator {
    private final String name;
    private final String phone;

    public UserInfoUpdateGenerator(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("full_name").value(name);
        writer.name("phone_number").value(phone);
        writer.endObject();
    }
}
