/*
 * Turns a user-in-shop response into a UserInShopResponse. message is optional through GsonUtils,
 * while success is required and read with Gson's get, so a missing success member fails the parse.
 */
package landano.api.processors;

import com.google.gson.JsonObject;

import org.json.JSONException;

import landano.api.GsonUtils;
import landano.api.Processor;
import landano.api.model.UserInShopResponse;

public class UserInShopProcessor implements Processor<UserInShopResponse> {
    @Override
    public UserInShopResponse process(String source) throws JSONException {
        JsonObject jsonObject = GsonUtils.parseJsonObject(source);

        return UserInShopResponse.builder()
                .message(GsonUtils.optString(jsonObject,"message"))
                .success(jsonObject.get("success").getAsBoolean())
                .build();
    }
}
