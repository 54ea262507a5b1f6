/*
 * Extracts the "phone" string from a JSON object response; a missing phone key makes get return
 * null and the call throw.
 */
package landano.api.processors;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;

import landano.api.Processor;

public class ContactPhoneProcessor implements Processor<String> {

    @Override
    public String process(String response) throws JSONException {
        JsonObject object = new JsonParser().parse(response).getAsJsonObject();
        return object.get("phone").getAsString();
    }
}
