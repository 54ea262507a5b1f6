/*
 * Writes two on/off flags as JSON booleans, so email on and SMS off become
 * {"email":true,"sms":false}.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class UserNotificationSettingsUpdateGenerator implements PayloadGenerator {
    /**
     * Each flag is written every time, so turning one off sends false instead of leaving its key
     * out.
     */
    private final boolean enableEmail;
    private final boolean enableSms;

    public UserNotificationSettingsUpdateGenerator(boolean enableEmail, boolean enableSms) {
        this.enableEmail = enableEmail;
        this.enableSms = enableSms;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("email").value(enableEmail);
        writer.name("sms").value(enableSms);
        writer.endObject();
    }
}
