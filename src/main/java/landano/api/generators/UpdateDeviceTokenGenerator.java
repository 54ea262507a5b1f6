/*
 * Writes the device token as a lone JSON string with no enclosing object or array, so the whole
 * payload is just that value.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class UpdateDeviceTokenGenerator implements PayloadGenerator {
    private final String token;

    public UpdateDeviceTokenGenerator(String token) {
        this.token = token;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.value(token);
    }
}
