/*
 * Serializes an add-card request into JSON for the payment server. The gateway id and any extra
 * card fields go under data.add_paytool.data, and the username goes under auth.
 * PaymentServerCallFactory builds one per call, and its request pipeline calls generate with a
 * fresh JsonWriter.
 */
package landano.payment_server;

import android.support.annotation.Nullable;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import landano.api.PayloadGenerator;

public class AddCardGenerator implements PayloadGenerator {

    private final long gatewayId;
    /**
     * Extra key/value pairs written next to gateway; null or empty means only the gateway is sent.
     */
    private final @Nullable
    Map<String, String> fields;
    private final String username;

    public AddCardGenerator(String username, long gatewayId, @Nullable Map<String, String> fields) {
        this.gatewayId = gatewayId;
        this.fields = fields;
        this.username = username;
    }

    @Override
    public void generate(JsonWriter jsonWriter) throws IOException {
        jsonWriter.beginObject(); //generator output
        {
            jsonWriter.name("data").beginObject(); //Data
            {
                jsonWriter.name("add_paytool").beginObject(); //add_paytool
                {
                    jsonWriter.name("data").beginObject(); //add_paytool data
                    {
                        jsonWriter.name("gateway").value(gatewayId);
                        writeFields(jsonWriter, fields);
                    }
                    jsonWriter.endObject(); //add_paytool data
                }
                jsonWriter.endObject(); //add_paytool
            }
            jsonWriter.endObject(); // data
            jsonWriter.name("auth").beginObject();
            {
                jsonWriter.name("username").value(username);
            }
            jsonWriter.endObject();// auth
        }
        jsonWriter.endObject(); // generator output
    }

    private static void writeFields(JsonWriter jsonWriter, @Nullable Map<String, String> fields) throws IOException {
        if (fields == null || fields.isEmpty())
            return;

        // Keys come out in the map's iteration order, so with a HashMap the field order in the
        // JSON is not fixed.
        for(String key : fields.keySet()) {
            String value = fields.get(key);
            jsonWriter.name(key).value(value);
        }
    }
}
