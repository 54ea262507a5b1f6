/*
 * Turns an address search response, a JSON array of objects, into AddressSearchResult values in
 * the same order. parseAddress reads the name, saved_address, lat and lng keys from each object
 * and wraps the coordinates in a Location.
 */
package landano.api.processors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import landano.api.Processor;
import landano.api.model.AddressSearchResult;
import landano.api.model.Location;

public class AddressSearchProcessor implements Processor<List<AddressSearchResult>> {
    @Override
    public List<AddressSearchResult> process(String jsonString) {
        JsonParser jsonParser = new JsonParser();
        JsonArray addresses = jsonParser.parse(jsonString).getAsJsonArray();

        // The list is presized to the array length because exactly one result is added per
        // element.
        List<AddressSearchResult> results = new ArrayList<>(addresses.size());

        for (int i = 0, l = addresses.size(); i < l; i++)
            results.add(parseAddress(addresses.get(i).getAsJsonObject()));

        return results;
    }

    private AddressSearchResult parseAddress(JsonObject addressJSON) {
        // All four keys are required. For a missing key, get returns null and the getAs call
        // throws a NullPointerException, and a non-object element fails earlier in
        // getAsJsonObject.
        String name = addressJSON.get("name").getAsString();
        boolean isSavedAddr = addressJSON.get("saved_address").getAsBoolean();
        double lat = addressJSON.get("lat").getAsDouble();
        double lng = addressJSON.get("lng").getAsDouble();

        return AddressSearchResult.builder()
                .name(name)
                .isSavedAddress(isSavedAddr)
                .location(Location.create(lat, lng))
                .build();
    }
}
