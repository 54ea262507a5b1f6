/*
 * Turns a notification-preference update response into a success flag and a message text.
 */
package landano.api.processors;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import landano.api.GsonUtils;
import landano.api.Processor;
import landano.api.model.NotificationPreferenceResponse;

public class UpdateNotificationPreferenceProcessor implements Processor<NotificationPreferenceResponse> {

    @Override
    public NotificationPreferenceResponse process(String source) {
        JsonObject jsonObject = GsonUtils.parseJsonObject(source);

        return NotificationPreferenceResponse.builder()
                .isSuccessful(GsonUtils.optBoolean(jsonObject,"success"))
                .message(GsonUtils.optString(jsonObject,
                        TextUtils.isEmpty(GsonUtils.optString(jsonObject, "message")) ? "error" : "message"))
                .build();
    }

}
