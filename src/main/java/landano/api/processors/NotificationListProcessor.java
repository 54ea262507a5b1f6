/*
 * Turns a JSON array of notification objects into a list of Notification in array order. Only
 * title and type are required; the other fields go through the opt helpers, most with null as the
 * fallback. action_params is kept as raw JSON text.
 */
package landano.api.processors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import landano.api.Processor;
import landano.api.model.Notification;

import static landano.api.GsonUtils.optGet;
import static landano.api.GsonUtils.optIntAsObject;
import static landano.api.GsonUtils.optLongAsObject;
import static landano.api.GsonUtils.optString;

public class NotificationListProcessor implements Processor<List<Notification>> {

    @Override
    public List<Notification> process(final String response) {
        // The response root must be an array; getAsJsonArray throws for any other JSON shape.
        final JsonArray jsonArray = new JsonParser().parse(response).getAsJsonArray();
        final List<Notification> result = new ArrayList<>(jsonArray.size());
        for (int i = 0, c = jsonArray.size(); i < c; ++i) {
            result.add(parseNotification(jsonArray.get(i).getAsJsonObject()));
        }
        return result;
    }

    /**
     * Each element must be a JSON object; notification_type and type are separate fields read from
     * different keys.
     */
    private Notification parseNotification(JsonObject object) {
        return Notification.builder()
                .id(optLongAsObject(object, "id", null))
                .title(object.get("title").getAsString())
                .notificationType(optIntAsObject(object, "notification_type", null))
                .type(object.get("type").getAsString())
                .imageType(optString(object, "image_type"))
                .imageUrl(optString(object, "image_url", null))
                .screen(optString(object, "screen", null))
                .link(optString(object, "link", null))
                .action(optString(object, "action", null))
                .additionalButton(optString(object, "additional_btn", null))
                .cancelButton(optString(object, "cancel_btn", null))
                .description(optString(object, "description", null))
                .actionParams(parseActionParams(object))
                .build();
    }

    /**
     * action_params is re-serialized with toString so the model holds it as a string. When optGet
     * yields null the field stays null, and a value that is present must be an object.
     */
    private String parseActionParams(JsonObject object) {
        final JsonElement jsonElement = optGet(object, "action_params");
        return jsonElement == null ? null : jsonElement.getAsJsonObject().toString();
    }
}
