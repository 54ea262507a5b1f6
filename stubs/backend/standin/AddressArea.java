/*
 * Stand-in for the app's backend server: the user's delivery addresses and the places the server
 * knows. Handlers addresses (AddressesKeyValueProcessor's object keyed by address id),
 * add_address (AddOffCampusAddressGenerator's {"geolocation_data": <a place as the Places
 * details "result">, "phone", "apartment", "label"}: needs a street address with a 5-digit ZIP),
 * add_campus_address (AddOnCampusAddressGenerator's {"org_id", "location_id", "room",
 * "description", "phone_number"}), get_campus_locations (a campus id, answered as
 * "campus_locations": CampusLocationListProccessor's {"campus_id", "locations"}),
 * delete_address (an address id) and address_search ({"text"}: AddressSearchProcessor's array,
 * the user's saved addresses and the known places that match). The raw route
 * /maps/api/place/details/json?placeid=..&key=.. answers the Places details lookup the app makes
 * before add_address (PlacesOnSubscribe) from the same places, among them those the app's place
 * autocomplete offers.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class AddressArea implements StandinServer.Area {

    /** The Places details path of PlacesOnSubscribe.PLACES_BASE_URL. */
    static final String PLACES_DETAILS_PATH = "/maps/api/place/details/json";
    /** The ReactiveLocationProvider stand-in's places, on the class path. */
    static final String AUTOCOMPLETE_PLACES = "/reactivelocation/places.json";

    /** A place the server knows: a street address, or a place without one. */
    private static final class Place {
        final String placeId;
        final String name;
        final String streetNumber;
        final String route;
        final String city;
        final String state;
        final String zip;
        final double latitude;
        final double longitude;

        Place(String placeId, String name, String streetNumber, String route, String city, String state,
              String zip, double latitude, double longitude) {
            this.placeId = placeId;
            this.name = name;
            this.streetNumber = streetNumber;
            this.route = route;
            this.city = city;
            this.state = state;
            this.zip = zip;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        String formattedAddress() {
            StringBuilder address = new StringBuilder();
            if (streetNumber != null) {
                address.append(streetNumber).append(' ').append(route).append(", ");
            } else if (!name.equals(city)) {
                address.append(name).append(", ");
            }
            address.append(city).append(", ").append(state);
            if (zip != null) {
                address.append(' ').append(zip);
            }
            return address.append(", USA").toString();
        }

        /** The place as the Places details API answers it under "result". */
        JsonObject details() {
            JsonArray components = new JsonArray();
            if (streetNumber != null) {
                components.add(component(streetNumber, "street_number"));
                components.add(component(route, "route"));
            }
            components.add(component(city, "locality", "political"));
            components.add(component(state, "administrative_area_level_1", "political"));
            components.add(component("United States", "country", "political"));
            if (zip != null) {
                components.add(component(zip, "postal_code"));
            }
            JsonObject location = new JsonObject();
            location.addProperty("lat", latitude);
            location.addProperty("lng", longitude);
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            // The result holds only these five fields, while a real Places details result carries
            // more, such as types and url.
            JsonObject result = new JsonObject();
            result.addProperty("place_id", placeId);
            result.addProperty("name", name);
            result.addProperty("formatted_address", formattedAddress());
            result.add("address_components", components);
            result.add("geometry", geometry);
            return result;
        }

        private static JsonObject component(String name, String... types) {
            JsonObject component = new JsonObject();
            component.addProperty("long_name", name);
            // Both names get the same text in this stub, whereas the Places API often gives two,
            // for a state the full name ("Massachusetts") as long_name and "MA" as short_name.
            component.addProperty("short_name", name);
            JsonArray typeArray = new JsonArray();
            for (String type : types) {
                typeArray.add(type);
            }
            component.add("types", typeArray);
            return component;
        }
    }

    /** A place on a campus a delivery can go to. */
    private static final class CampusLocation {
        final long id;
        final long campusId;
        final String name;
        final double latitude;
        final double longitude;

        CampusLocation(long id, long campusId, String name, double latitude, double longitude) {
            this.id = id;
            this.campusId = campusId;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final List<Place> places = new ArrayList<>();
    private final List<CampusLocation> campusLocations = new ArrayList<>();
    private Store store;

    @Override
    public void install(StandinServer server) {
        this.store = server.store;
        places.add(new Place("nf-elm-12", "12 Elm Street", "12", "Elm Street", "Northfield", "MA", "02139",
                42.3620, -71.0900));
        places.add(new Place("nf-harbor-250", "250 Harbor Avenue", "250", "Harbor Avenue", "Northfield", "MA",
                "02142", 42.3650, -71.0830));
        places.add(new Place("nf-common", "Northfield Common", null, null, "Northfield", "MA", null,
                42.3580, -71.0970));
        places.add(new Place("ls-lakeshore-5800", "5800 Lake Shore Drive", "5800", "Lake Shore Drive", "Lakeside",
                "IL", "60637", 41.7900, -87.5850));
        places.add(new Place("pc-mountain-1", "1 Mountain Road", "1", "Mountain Road", "Pinecrest", "VT", "05401",
                44.4759, -73.2121));
        places.addAll(autocompletePlaces());
        campusLocations.add(new CampusLocation(501, 1, "Adams Hall", 42.3598, -71.0921));
        campusLocations.add(new CampusLocation(502, 1, "Baker House", 42.3571, -71.0956));
        campusLocations.add(new CampusLocation(503, 1, "Science Library", 42.3611, -71.0927));
        campusLocations.add(new CampusLocation(511, 2, "North Tower", 41.7912, -87.5995));
        campusLocations.add(new CampusLocation(512, 2, "Lakeview Commons", 41.7875, -87.5969));
        campusLocations.add(new CampusLocation(521, 3, "West Dorms", 37.4260, -122.1720));

        server.handler("addresses", (account, payload) -> addresses(account));
        server.handler("add_address", this::addAddress);
        server.handler("add_campus_address", this::addCampusAddress);
        server.replyHandler("get_campus_locations",
                (account, payload, reply) -> reply.add("campus_locations", campusLocations(CommerceStore.id(payload, "campus id"))));
        server.handler("delete_address", this::deleteAddress);
        server.handler("address_search", this::search);
        server.publicRawRoute(PLACES_DETAILS_PATH, this::placeDetails);
    }

    /**
     * The places the app's place autocomplete offers (the ReactiveLocationProvider stand-in's
     * data file), so the ids it hands out have details here too: "name" is the street address
     * ("77 Massachusetts Avenue") or the place's name, "description" "City, ST 12345, USA".
     */
    private static List<Place> autocompletePlaces() {
        List<Place> known = new ArrayList<>();
        InputStream in = AddressArea.class.getResourceAsStream(AUTOCOMPLETE_PLACES);
        if (in == null) {
            return known;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement element : new JsonParser().parse(reader).getAsJsonArray()) {
                JsonObject place = element.getAsJsonObject();
                String name = place.get("name").getAsString();
                String[] parts = place.get("description").getAsString().split(", ");
                String[] stateZip = parts[1].split(" ");
                boolean address = "address".equals(place.get("type").getAsString());
                int space = name.indexOf(' ');
                known.add(new Place(place.get("id").getAsString(), name,
                        address ? name.substring(0, space) : null, address ? name.substring(space + 1) : null,
                        parts[0], stateZip[0], stateZip.length > 1 ? stateZip[1] : null,
                        place.get("lat").getAsDouble(), place.get("lng").getAsDouble()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return known;
    }

    private JsonObject addresses(Store.Account account) {
        synchronized (store) {
            CommerceStore.Wallet wallet = store.commerce.wallet(account);
            JsonObject addresses = new JsonObject();
            for (CommerceStore.SavedAddress address : wallet.addresses) {
                JsonObject json = new JsonObject();
                json.addProperty("latitude", address.latitude);
                json.addProperty("longitude", address.longitude);
                json.addProperty("display_name", address.displayName);
                json.addProperty("display_short", address.displayShort);
                json.addProperty("is_default", wallet.isDefault(address));
                json.addProperty("description", address.label);
                json.addProperty("phone", address.phone);
                addresses.add(String.valueOf(address.id), json);
            }
            return addresses;
        }
    }

    private JsonElement addAddress(Store.Account account, JsonElement payload) {
        JsonObject request = CatalogArea.object(payload);
        JsonObject place = request.getAsJsonObject("geolocation_data");
        if (place == null) {
            throw StandinServer.badRequest("Missing geolocation_data");
        }
        String streetNumber = component(place, "street_number");
        String route = component(place, "route");
        String zip = component(place, "postal_code");
        if (streetNumber == null || route == null) {
            throw refusal("Please choose a street address");
        }
        if (zip == null || !zip.matches("[0-9]{5}")) {
            throw refusal("This address has no valid ZIP code");
        }
        String phone = phone(request, "phone");
        String apartment = optional(request, "apartment");
        JsonObject location = place.getAsJsonObject("geometry").getAsJsonObject("location");
        String street = streetNumber + " " + route;
        String formatted = place.has("formatted_address") ? place.get("formatted_address").getAsString()
                : street + ", " + zip;
        String displayName = formatted;
        if (apartment != null) {
            displayName = formatted.startsWith(street)
                    ? street + ", " + apartment + formatted.substring(street.length())
                    : formatted + ", " + apartment;
        }
        return add(account, optional(request, "label"), displayName,
                apartment == null ? street : street + ", " + apartment,
                location.get("lat").getAsDouble(), location.get("lng").getAsDouble(), phone);
    }

    private JsonElement addCampusAddress(Store.Account account, JsonElement payload) {
        JsonObject request = CatalogArea.object(payload);
        long campusId = CommerceStore.id(request.get("org_id"), "org_id");
        long locationId = CommerceStore.id(request.get("location_id"), "location_id");
        Store.Campus campus = store.campus(campusId);
        if (campus == null) {
            throw refusal("Unknown campus " + campusId);
        }
        CampusLocation location = null;
        for (CampusLocation candidate : campusLocations) {
            if (candidate.campusId == campus.id && candidate.id == locationId) {
                location = candidate;
            }
        }
        if (location == null) {
            throw refusal("Choose a building of " + campus.name);
        }
        String room = optional(request, "room");
        if (room == null) {
            throw refusal("Please enter your room");
        }
        String phone = phone(request, "phone_number");
        String place = location.name + ", room " + room;
        return add(account, optional(request, "description"), place + ", " + campus.name, place,
                location.latitude, location.longitude, phone);
    }

    private JsonElement add(Store.Account account, String label, String displayName, String displayShort,
                            double latitude, double longitude, String phone) {
        synchronized (store) {
            CommerceStore commerce = store.commerce;
            CommerceStore.SavedAddress address = new CommerceStore.SavedAddress(commerce.newAddressId(), label,
                    displayName, displayShort, latitude, longitude, phone);
            commerce.wallet(account).addresses.add(address);
            JsonObject answer = CommerceStore.success(displayShort + " was saved");
            answer.addProperty("id", address.id);
            return answer;
        }
    }

    private JsonElement deleteAddress(Store.Account account, JsonElement payload) {
        synchronized (store) {
            CommerceStore.Wallet wallet = store.commerce.wallet(account);
            long id = CommerceStore.id(payload, "address id");
            CommerceStore.SavedAddress address = wallet.address(id);
            if (address == null) {
                throw new StandinServer.Failure(200, StandinServer.ERROR_NOT_FOUND, "No address " + id);
            }
            wallet.addresses.remove(address);
            return CommerceStore.success(address.displayShort + " was removed");
        }
    }

    private JsonObject campusLocations(long campusId) {
        if (store.campus(campusId) == null) {
            throw new StandinServer.Failure(200, StandinServer.ERROR_NOT_FOUND, "Unknown campus " + campusId);
        }
        JsonArray locations = new JsonArray();
        for (CampusLocation location : campusLocations) {
            if (location.campusId == campusId) {
                JsonObject json = new JsonObject();
                json.addProperty("id", location.id);
                json.addProperty("name", location.name);
                locations.add(json);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("campus_id", campusId);
        answer.add("locations", locations);
        return answer;
    }

    /** The saved addresses first, then the known places, whose name or address holds the text. */
    private JsonArray search(Store.Account account, JsonElement payload) {
        String text = optional(CatalogArea.object(payload), "text");
        JsonArray results = new JsonArray();
        if (text == null) {
            return results;
        }
        String query = text.toLowerCase(Locale.US);
        synchronized (store) {
            for (CommerceStore.SavedAddress address : store.commerce.wallet(account).addresses) {
                if (address.displayName.toLowerCase(Locale.US).contains(query)
                        || (address.label != null && address.label.toLowerCase(Locale.US).contains(query))) {
                    results.add(result(address.displayShort, true, address.latitude, address.longitude));
                }
            }
        }
        for (Place place : places) {
            if (place.formattedAddress().toLowerCase(Locale.US).contains(query)
                    || place.name.toLowerCase(Locale.US).contains(query)) {
                results.add(result(place.formattedAddress(), false, place.latitude, place.longitude));
            }
        }
        return results;
    }

    private static JsonObject result(String name, boolean saved, double latitude, double longitude) {
        JsonObject result = new JsonObject();
        result.addProperty("name", name);
        result.addProperty("saved_address", saved);
        result.addProperty("lat", latitude);
        result.addProperty("lng", longitude);
        return result;
    }

    /** The Places details answer: {"status", "result"}; no "result" for an unknown place. */
    private JsonElement placeDetails(StandinServer.RawRequest request) {
        JsonObject answer = new JsonObject();
        String key = request.query.get("key");
        String placeId = request.query.get("placeid");
        // Any non-empty key is accepted here, whereas the Places API also answers REQUEST_DENIED
        // for a key it does not accept, not only for a missing one.
        if (key == null || key.isEmpty()) {
            answer.addProperty("status", "REQUEST_DENIED");
            answer.addProperty("error_message", "The request is missing an API key");
            return answer;
        }
        for (Place place : places) {
            if (place.placeId.equals(placeId)) {
                answer.addProperty("status", "OK");
                answer.add("result", place.details());
                return answer;
            }
        }
        answer.addProperty("status", placeId == null || placeId.isEmpty() ? "INVALID_REQUEST" : "NOT_FOUND");
        return answer;
    }

    /** The long name of the first address component of this type, or null. */
    private static String component(JsonObject place, String type) {
        JsonArray components = place.getAsJsonArray("address_components");
        if (components == null) {
            return null;
        }
        for (JsonElement element : components) {
            JsonObject component = element.getAsJsonObject();
            for (JsonElement componentType : component.getAsJsonArray("types")) {
                if (type.equals(componentType.getAsString())) {
                    return component.get("long_name").getAsString();
                }
            }
        }
        return null;
    }

    private static String phone(JsonObject request, String key) {
        String phone = optional(request, key);
        if (phone == null) {
            throw refusal("Please enter a phone number");
        }
        String digits = phone.replaceAll("[\\s()+.-]", "");
        if (!digits.matches("[0-9]{7,15}")) {
            throw refusal("Please enter a valid phone number");
        }
        return phone;
    }

    /** A trimmed string field, null when missing or blank. */
    private static String optional(JsonObject request, String key) {
        JsonElement element = request.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        String value = element.getAsString().trim();
        return value.isEmpty() ? null : value;
    }

    private static StandinServer.Failure refusal(String reason) {
        return new StandinServer.Failure(200, StandinServer.ERROR_BAD_REQUEST, reason);
    }
}
