/*
 * Sends one notification preference as an array holding a single object, e.g.
 * [{"id":5,"enabled":true}], so the body keeps a list shape even for one entry.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;
import landano.api.model.NotificationPreference;

public class UpdateNotificationPreferencesGenerator implements PayloadGenerator {

    private final NotificationPreference preference;

    public UpdateNotificationPreferencesGenerator(NotificationPreference preference) {
        this.preference = preference;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginArray()
                .beginObject()
                .name("id").value(preference.preferenceId())
                .name("enabled").value(preference.enabled())
                .endObject()
              .endArray();
    }
}
