/*
 * Parses a JSON object whose keys are address ids and whose values are address objects. It returns
 * one Address per entry, built through the shared addressFromJson mapping.
 */
package landano.api.processors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import landano.api.Processor;
import landano.api.model.Address;

public class AddressesKeyValueProcessor extends BaseAddressProcessor implements Processor<List<Address>> {
    @Override
    public List<Address> process(String addrString) throws JSONException {
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(addrString).getAsJsonObject();

        List<Address> addresses = new ArrayList<>();

        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            // Each key must be a decimal long, or Long.parseLong throws NumberFormatException. The
            // result follows the object's entry order.
            long addrId = Long.parseLong(entry.getKey());
            addresses.add(addressFromJson(addrId, jsonObject.get(entry.getKey()).getAsJsonObject()));
        }

        return addresses;
    }
}
