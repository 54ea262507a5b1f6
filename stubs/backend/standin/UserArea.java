/*
 * Stand-in for the app's backend server: the user's profile and the campuses. The handlers
 * user_info (all that UserInfoProcessor and the app's AppUserInfoProcessor read, with the club
 * membership from ClubArea) and campuses (CampusListProccessor's array: a card number field, or
 * for a campus with a web sign-in its address and key), and the session-less route campus_list.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class UserArea implements StandinServer.Area {

    private Store store;
    private StandinServer server;

    @Override
    public void install(StandinServer server) {
        this.server = server;
        this.store = server.store;
        server.handler("user_info", (account, payload) -> userInfo(account));
        server.handler("campuses", (account, payload) -> campuses());
        server.route("campus_list", request -> {
            JsonObject reply = new JsonObject();
            reply.add("campuses", campuses());
            return reply;
        });
    }

    private JsonElement userInfo(Store.Account account) {
        JsonObject json = new JsonObject();
        Long campusId;
        synchronized (store) {
            campusId = account.campusId;
        }
        // Asked outside the Store's lock: CampusStore takes its own lock before the Store's.
        boolean kiosks = server.campus.hasKiosk(campusId);
        synchronized (store) {
            json.addProperty("profile_id", account.id);
            json.addProperty("full_name", account.fullName);
            json.addProperty("email", account.email);
            json.addProperty("phone_number", account.phoneNumber);
            json.addProperty("is_student", account.isStudent);
            json.addProperty("is_waiter", account.isWaiter);
            json.addProperty("has_pin", account.hasPin);
            json.addProperty("landano_pickup_tender", account.pickupTender);
            json.addProperty("landano_delivery_tender", account.deliveryTender);
            json.addProperty("first_order_placed", account.firstOrderPlaced);

            JsonObject notifications = new JsonObject();
            notifications.addProperty("email", account.emailReceipts);
            notifications.addProperty("sms", account.smsNotifications);
            json.add("notification_settings", notifications);

            JsonArray push = new JsonArray();
            for (Map.Entry<Integer, Boolean> kind : account.push.entrySet()) {
                JsonObject preference = new JsonObject();
                preference.addProperty("id", kind.getKey());
                preference.addProperty("display_name", Store.PUSH_KINDS.get(kind.getKey()));
                preference.addProperty("enabled", kind.getValue());
                push.add(preference);
            }
            json.add("push_preference", push);

            JsonObject superProperties = new JsonObject();
            superProperties.addProperty("school_affiliation", account.schoolAffiliation);
            json.add("super_properties_mp", superProperties);
            // The deals ("taps") the stand-in serves are switched on for everyone (FeatureFlags.ON_TAP),
            // ordering at a kiosk for the users of a campus where one stands (KIOSK_QR_SESSION).
            JsonObject featureFlags = new JsonObject();
            featureFlags.addProperty("on_tap", true);
            featureFlags.addProperty("kiosk_qr_session", kiosks);
            json.add("feature_flags", featureFlags);

            JsonObject subscription = ClubArea.subscriptionJson(store.commerce, account);
            if (subscription != null) {
                json.add("subscription", subscription);
            }

            Store.Campus campus = store.campus(account.campusId);
            if (campus != null) {
                JsonObject campusJson = new JsonObject();
                campusJson.addProperty("id", campus.id);
                campusJson.addProperty("name", campus.name);
                campusJson.addProperty("disabled_landano", campus.disabledLandano);
                json.add("campus", campusJson);
            }
        }
        return json;
    }

    private JsonArray campuses() {
        JsonArray array = new JsonArray();
        for (Store.Campus campus : store.campuses()) {
            JsonObject json = new JsonObject();
            json.addProperty("id", campus.id);
            json.addProperty("name", campus.name);
            json.addProperty("card_name", campus.cardName);
            json.addProperty("gateway", campus.gateway);
            json.addProperty("requires_pin", campus.requiresPin);
            json.addProperty("signup_disabled_android", false);
            json.addProperty("gh_link", "");
            json.addProperty("logo_photo_id", campus.logoPhotoId());
            json.addProperty("logo_photo_url", photoUrl(campus.logoPhotoId()));
            json.addProperty("background_photo_id", campus.backgroundPhotoId());
            json.addProperty("background_photo_url", photoUrl(campus.backgroundPhotoId()));

            JsonObject location = new JsonObject();
            location.addProperty("latitude", campus.latitude);
            location.addProperty("longitude", campus.longitude);
            json.add("location", location);

            JsonArray fields = new JsonArray();
            if (campus.signInKey == null) {
                fields.add(cardFormField("card_number", campus.cardName + " number",
                        "The number printed on your " + campus.cardName, "numeric", "^[0-9]{6,16}$",
                        "Enter the 6 to 16 digits of your card", "0000000000", true));
            } else {
                // The card comes through the campus's web sign-in: the app reads its address and the
                // key of the card's id from these fields' placeholders and shows no field.
                fields.add(cardFormField("shibboleth_url", "", "", "alphanumeric", ".*", "",
                        CampusSignInArea.url(server, campus), false));
                fields.add(cardFormField("shibboleth_key", "", "", "alphanumeric", ".*", "", campus.signInKey, false));
            }
            json.add("card_form_fields", fields);
            array.add(json);
        }
        return array;
    }

    /** A field of a campus's card form; one the user does not fill only hands the app its placeholder. */
    private static JsonObject cardFormField(String key, String label, String description, String type,
                                            String regex, String validationError, String placeholder,
                                            boolean filled) {
        JsonObject field = new JsonObject();
        field.addProperty("key", key);
        field.addProperty("label", label);
        field.addProperty("description", description);
        field.addProperty("type", type);
        field.addProperty("regex", regex);
        field.addProperty("validation_error", validationError);
        field.addProperty("placeholder", placeholder);
        field.addProperty("required", filled);
        field.addProperty("enabled", filled);
        return field;
    }

    /** Photos are addressed on this server; it serves none yet, so the app shows its placeholders. */
    private String photoUrl(long photoId) {
        return server.baseUrl() + "media/photos/" + photoId + ".png";
    }
}
