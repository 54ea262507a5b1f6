/*
 * Parses a JSON array of campus objects into Campus values in array order. process creates the
 * array through the New Relic instrumentation wrapper and hands each element to parseCampus.
 * parseCampus passes the nested location object to parseLocation and the card form field array to
 * parseCardFormFieldsList, which calls parseCardFormField for each entry with the campus id
 * attached. Required keys use the throwing get accessors and optional keys use the opt variants.
 * No exception is caught, so one bad campus fails the whole list.
 */
package landano.api.processors;

import android.support.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import landano.api.Processor;
import landano.api.model.Campus;
import landano.api.model.CardFormField;
import landano.api.model.Location;

/**
 * Processor class used for processing Campus details from the server and providing
 * a list of the user's available campuses.
 */
public class CampusListProccessor implements Processor<List<Campus>> {
    /**
     * These JSON key names are shared by campus, location and card form field parsing. They are
     * public, so other code can use the same spellings.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_LABEL = "label";
    public static final String KEY_REGEX = "regex";
    public static final String KEY_VALIDATION_ERROR = "validation_error";
    public static final String KEY_REQUIRED = "required";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_PLACEHOLDER = "placeholder";
    public static final String KEY_TYPE = "type";
    public static final String KEY_JSON_KEY = "key";
    public static final String KEY_CARD_NAME = "card_name";

    public static final String KEY_ARR_CARD_FORM_FIELDS = "card_form_fields";
    public static final String KEY_LOGO_PHOTO_ID = "logo_photo_id";
    public static final String KEY_LOGO_PHOTO_URL = "logo_photo_url";
    public static final String KEY_BACKGROUND_PHOTO_ID = "background_photo_id";
    public static final String KEY_BACKGROUND_PHOTO_URL = "background_photo_url";
    public static final String KEY_GATEWAY = "gateway";
    public static final String KEY_DISABLE_SIGNUP_ANDROID = "signup_disabled_android";
    public static final String KEY_IS_PIN_REQUIRED = "requires_pin";
    public static final String KEY_GH_LINK = "gh_link";
    public static final String KEY_OBJ_LOCATION = "location";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";

    @Override
    public List<Campus> process(String campusListJson) throws JSONException {
        JSONArray campusesJson = JSONArrayInstrumentation.init(campusListJson);

        final int count = campusesJson.length();
        List<Campus> campuses = new ArrayList<>(count);

        // Each element must be a JSON object, or getJSONObject throws JSONException.
        for (int i = 0; i < count; i++)
            campuses.add(parseCampus(campusesJson.getJSONObject(i)));

        return campuses;
    }

    private Campus parseCampus(JSONObject campJson) throws JSONException {
        long campusId = campJson.getLong(KEY_ID);
        // optLong returns 0 when a photo id is absent or not numeric, so a campus without one gets
        // id 0 rather than an error.
        long logoId = campJson.optLong(KEY_LOGO_PHOTO_ID);
        long backgroundId = campJson.optLong(KEY_BACKGROUND_PHOTO_ID);
        // id and gateway are required, and either one missing throws.
        long gateway = campJson.getLong(KEY_GATEWAY);

        boolean isPinRequired = campJson.getBoolean(KEY_IS_PIN_REQUIRED);

        // card_name and gh_link use optString and fall back to a default. The two photo URLs and
        // the name use getString and throw when missing.
        String cardName = campJson.optString(KEY_CARD_NAME);
        String logoUrl = campJson.getString(KEY_LOGO_PHOTO_URL);
        String backgroundUrl = campJson.getString(KEY_BACKGROUND_PHOTO_URL);
        String campusName = campJson.getString(KEY_NAME);

        // A missing flag defaults to false, so signup counts as enabled unless the server sends
        // true.
        boolean isAndroidSignUpDisabled = campJson.optBoolean(KEY_DISABLE_SIGNUP_ANDROID,
                false);

        String ghLink = campJson.optString(KEY_GH_LINK);
        // optJSONObject gives null when location is absent or is not an object, and parseLocation
        // then returns null, so a Campus can be built with a null location.
        Location loc = parseLocation(campJson.optJSONObject(KEY_OBJ_LOCATION));

        // The campus id is passed down so every card form field records the campus it belongs to.
        List<CardFormField> cardFormFields = parseCardFormFieldsList(campusId,
                campJson.optJSONArray(KEY_ARR_CARD_FORM_FIELDS));

        return Campus.builder()
                .id(campusId)
                .cardName(cardName)
                .isPinRequired(isPinRequired)
                .name(campusName)
                .cardFormFields(cardFormFields)
                .logoPhotoId(logoId)
                .logoPhotoUrl(logoUrl)
                .backgroundPhotoId(backgroundId)
                .backgroundPhotoUrl(backgroundUrl)
                .location(loc)
                .ghLink(ghLink)
                .gateway(gateway)
                .androidSignupDisabled(isAndroidSignUpDisabled)
                .build();
    }

    /**
     * Returns a Location only when both latitude and longitude keys exist. A null or half-filled
     * object gives null instead of throwing, so an object with latitude 1.5 and no longitude
     * yields null.
     */
    private Location parseLocation(@Nullable JSONObject locJson) throws JSONException {
        if (locJson == null)
            return null;

        boolean hasLat = locJson.has(KEY_LATITUDE),
                hasLng = locJson.has(KEY_LONGITUDE);

        if (!hasLat || !hasLng)
            return null;

        // has only checks that the key is present. A value that is not numeric still makes
        // getDouble throw.
        double lat = locJson.getDouble(KEY_LATITUDE);
        double lng = locJson.getDouble(KEY_LONGITUDE);

        return Location.create(lat, lng);
    }

    /**
     * A null or empty array both produce a new empty list, so Campus never receives a null field
     * list.
     */
    private List<CardFormField> parseCardFormFieldsList(long campusId, @Nullable JSONArray fieldsArrJson) throws JSONException {
        if (fieldsArrJson == null || fieldsArrJson.length() == 0)
            return new ArrayList<>(0);

        final int count = fieldsArrJson.length();

        List<CardFormField> fields = new ArrayList<>(count);

        for (int i = 0; i < count; i++)
            fields.add(parseCardFormField(campusId, fieldsArrJson.getJSONObject(i)));

        return fields;
    }

    private CardFormField parseCardFormField(long campusId, JSONObject fieldJson) throws JSONException {
        // Every field key is required. One missing key throws out of process and fails the whole
        // campus list.
        String regex = fieldJson.getString(KEY_REGEX);
        String description = fieldJson.getString(KEY_DESCRIPTION);
        String validationError = fieldJson.getString(KEY_VALIDATION_ERROR);
        String type = fieldJson.getString(KEY_TYPE);
        boolean isRequired = fieldJson.getBoolean(KEY_REQUIRED);
        boolean isEnabled = fieldJson.getBoolean(KEY_ENABLED);
        String label = fieldJson.getString(KEY_LABEL);
        String key = fieldJson.getString(KEY_JSON_KEY);
        String placeHolder = fieldJson.getString(KEY_PLACEHOLDER);

        return CardFormField.builder()
                .campusId(campusId)
                .regex(regex)
                .description(description)
                .validationError(validationError)
                .type(CardFormField.FieldType.fromString(type))
                .isRequired(isRequired)
                .isEnabled(isEnabled)
                .label(label)
                .key(key)
                .placeHolder(placeHolder)
                .build();
    }
}
