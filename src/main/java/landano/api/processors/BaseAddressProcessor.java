/*
 * Holds the JSON-to-Address mapping shared by the address processors that extend it.
 */
package landano.api.processors;

import com.google.gson.JsonObject;

import landano.api.GsonUtils;
import landano.api.model.Address;
import landano.api.model.Location;

public abstract class BaseAddressProcessor {
    /**
     * latitude, longitude, display_name, display_short and is_default are read with get, so a
     * missing key throws. description and phone go through GsonUtils.optString instead.
     */
    public Address addressFromJson(long addrId, JsonObject addrJSON) {
        double lat = addrJSON.get("latitude").getAsDouble();
        double lng = addrJSON.get("longitude").getAsDouble();

        return Address.builder()
                .id(addrId)
                .label(GsonUtils.optString(addrJSON, "description"))
                .formattedAddress(addrJSON.get("display_name").getAsString())
                .formattedShort(addrJSON.get("display_short").getAsString())
                .isDefault(addrJSON.get("is_default").getAsBoolean())
                .location(Location.create(lat, lng))
                .phone(GsonUtils.optString(addrJSON, "phone"))
                .build();
    }
}
