/*
 * Stand-in for the app's backend server: what sign-up and the settings set. The handlers
 * start_phone_verification and verify_code_for_phone_number (VerifyPhoneProcessor's
 * {success, message, error}), set_user_info, set_campus, affiliations and set_school_affiliation
 * (with the route school_affiliations), set_device_token and notifications.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class SignupArea implements StandinServer.Area {

    private Store store;
    private CampusStore campus;

    @Override
    public void install(StandinServer server) {
        this.store = server.store;
        this.campus = server.campus;
        server.handler("start_phone_verification", (account, payload) -> startPhoneVerification(payload));
        server.handler("verify_code_for_phone_number", (account, payload) -> verifyCode(payload));
        server.handler("set_user_info", this::setUserInfo);
        server.handler("set_campus", this::setCampus);
        server.handler("affiliations", (account, payload) -> affiliations());
        server.route("school_affiliations", request -> {
            JsonObject reply = new JsonObject();
            reply.add("affiliations", affiliations());
            return reply;
        });
        server.handler("set_school_affiliation", this::setSchoolAffiliation);
        server.handler("set_device_token", this::setDeviceToken);
        server.handler("notifications", (account, payload) -> campus.takeNotifications(account));
    }

    /** The digits of a phone number (a leading "+" and separators dropped), or null if not one. */
    static String phoneDigits(String phoneNumber) {
        String digits = phoneNumber == null ? "" : phoneNumber.replaceAll("[\\s().+-]", "");
        return digits.matches("[0-9]{10,15}") ? digits : null;
    }

    /** Texts a new code to the number (the server keeps it: StandinServer.verificationCode). */
    private JsonElement startPhoneVerification(JsonElement payload) {
        String phoneNumber = StandinServer.required(object(payload), "phone_number");
        String digits = phoneDigits(phoneNumber);
        if (digits == null) {
            return verification(false, "Please enter a valid phone number", "invalid_phone_number");
        }
        campus.newPhoneCode(digits);
        return verification(true, "We texted a code to " + phoneNumber, null);
    }

    private JsonElement verifyCode(JsonElement payload) {
        JsonObject fields = object(payload);
        String digits = phoneDigits(StandinServer.required(fields, "phone_number"));
        String code = StandinServer.required(fields, "code");
        if (digits == null || campus.phoneCode(digits) == null) {
            return verification(false, "Please ask for a new code", "no_code");
        }
        if (!campus.takePhoneCode(digits, code)) {
            return verification(false, "The code you entered is incorrect", "wrong_code");
        }
        return verification(true, "Your phone number is verified", null);
    }

    private static JsonObject verification(boolean success, String message, String error) {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("message", message);
        if (error != null) {
            json.addProperty("error", error);
        }
        return json;
    }

    /** Either or both of full_name and phone_number; an empty phone number removes it. */
    private JsonElement setUserInfo(Store.Account account, JsonElement payload) {
        JsonObject fields = object(payload);
        String fullName = optional(fields, "full_name");
        String phoneNumber = optional(fields, "phone_number");
        if (fullName == null && phoneNumber == null) {
            throw StandinServer.badRequest("Missing full_name and phone_number");
        }
        if (fullName != null && fullName.trim().isEmpty()) {
            throw new StandinServer.Failure(200, StandinServer.ERROR_BAD_REQUEST, "Please enter your name");
        }
        if (phoneNumber != null && !phoneNumber.isEmpty() && phoneDigits(phoneNumber) == null) {
            throw new StandinServer.Failure(200, StandinServer.ERROR_BAD_REQUEST,
                    "Please enter a valid phone number");
        }
        synchronized (store) {
            if (fullName != null) {
                account.fullName = fullName.trim();
            }
            if (phoneNumber != null) {
                account.phoneNumber = phoneNumber;
            }
        }
        return done();
    }

    /** The payload is the campus id itself. */
    private JsonElement setCampus(Store.Account account, JsonElement payload) {
        long campusId = number(payload).getAsLong();
        if (store.campus(campusId) == null) {
            throw new StandinServer.Failure(200, StandinServer.ERROR_NOT_FOUND, "Unknown campus " + campusId);
        }
        synchronized (store) {
            account.campusId = campusId;
        }
        return done();
    }

    /** SchoolAffiliationsProcessor's array of {id, name}. */
    private JsonArray affiliations() {
        JsonArray array = new JsonArray();
        for (Map.Entry<Integer, String> affiliation : campus.affiliations().entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("id", affiliation.getKey());
            json.addProperty("name", affiliation.getValue());
            array.add(json);
        }
        return array;
    }

    /** Shown back in user_info's super_properties_mp.school_affiliation. */
    private JsonElement setSchoolAffiliation(Store.Account account, JsonElement payload) {
        JsonElement id = object(payload).get("affiliation_id");
        String name = campus.affiliations().get(number(id).getAsInt());
        if (name == null) {
            throw new StandinServer.Failure(200, StandinServer.ERROR_NOT_FOUND, "Unknown affiliation " + id);
        }
        synchronized (store) {
            account.schoolAffiliation = name;
        }
        return done();
    }

    /** The payload is the token itself. */
    private JsonElement setDeviceToken(Store.Account account, JsonElement payload) {
        if (payload == null || !payload.isJsonPrimitive() || payload.getAsString().isEmpty()) {
            throw StandinServer.badRequest("Missing device token");
        }
        campus.setDeviceToken(account, payload.getAsString());
        return done();
    }

    private static JsonObject done() {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        return json;
    }

    /** A string field, null when absent or null. */
    private static String optional(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (!element.isJsonPrimitive()) {
            throw StandinServer.badRequest("Malformed " + key);
        }
        return element.getAsString();
    }

    private static JsonObject object(JsonElement payload) {
        if (payload == null || !payload.isJsonObject()) {
            throw StandinServer.badRequest("The payload is not an object");
        }
        return payload.getAsJsonObject();
    }

    private static JsonElement number(JsonElement payload) {
        if (payload == null || !payload.isJsonPrimitive() || !payload.getAsJsonPrimitive().isNumber()) {
            throw StandinServer.badRequest("The payload is not a number");
        }
        return payload;
    }
}
