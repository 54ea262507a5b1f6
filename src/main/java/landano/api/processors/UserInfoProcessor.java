/*
 * Parses a JSON user-profile string into a UserInfo through its builder. process reads required
 * fields with get(), which fails when a key is missing, and reads optional ones through GsonUtils
 * opt helpers. Nested data is handed off: the subscription object goes to parseSubscription, which
 * turns its date strings into Date values with formatDate, and the push_preference array goes to
 * parseNotificationPreferences, which builds one NotificationPreference per element with
 * parsePreference.
 */
package landano.api.processors;

import android.support.annotation.CheckResult;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

import landano.api.GsonUtils;
import landano.api.Processor;
import landano.api.model.NotificationPreference;
import landano.api.model.UserClubSubscription;
import landano.api.model.UserInfo;

public class UserInfoProcessor implements Processor<UserInfo> {
    @Override
    public UserInfo process(String string) {
        JsonObject json = GsonUtils.parseJsonObject(string);
        JsonObject campus = GsonUtils.optObject(json, "campus");

        // campusId stays null when there is no campus object or the campus has no id key.
        Long campusId = campus != null && campus.has("id") ? campus.get("id").getAsLong() : null;
        // twoStepsValidation is taken from the campus "disabled_landano" flag and defaults to
        // false, also when there is no campus.
        boolean validationEnabled = campus != null && GsonUtils.optBoolean(campus, "disabled_landano", false);
        // notification_settings is required, while its email and sms flags are read optionally to
        // fill emailReceipts and smsNotifications.
        JsonObject notifications = json.get("notification_settings").getAsJsonObject();
        // Read once because the same value is passed to the builder and to parseSubscription.
        long profileId = json.get("profile_id").getAsLong();
        return UserInfo.builder()
            .profileId(profileId)
            .phoneNumber(json.get("phone_number").getAsString())
            .isWaiter(json.get("is_waiter").getAsBoolean())
            .fullName(json.get("full_name").getAsString())
            .landanoPickupTender(GsonUtils.optLongAsObject(json, "landano_pickup_tender", null))
            .landanoDeliveryTender(GsonUtils.optLongAsObject(json, "landano_delivery_tender", null))
            .isStudent(json.get("is_student").getAsBoolean())
            .email(json.get("email").getAsString())
            .campusId(campusId)
            .clubSubscription(parseSubscription(json, profileId))
            .emailReceipts(GsonUtils.optBoolean(notifications, "email"))
            .smsNotifications(GsonUtils.optBoolean(notifications, "sms"))
            .hasPin(json.get("has_pin").getAsBoolean())
            .notificationPreferences(parseNotificationPreferences(json.getAsJsonArray("push_preference")))
            .twoStepsValidation(validationEnabled)
            .build();
    }

    /**
     * Returns null rather than an empty list when push_preference is absent, since getAsJsonArray
     * yields null for a missing key. An empty array gives an empty list, and every element must be
     * a JSON object.
     */
    private ArrayList<NotificationPreference> parseNotificationPreferences(JsonArray pushPreference) {
        if (pushPreference == null) {
            return null;
        }
        ArrayList<NotificationPreference> preferences = new ArrayList<>();
        for (JsonElement preference : pushPreference) {
            preferences.add(parsePreference(preference.getAsJsonObject()));
        }
        return preferences;
    }

    /**
     * display_name, id and enabled are all required, so a missing one makes the whole parse fail.
     */
    private NotificationPreference parsePreference(JsonObject preference) {
        return NotificationPreference.builder()
            .displayName(preference.get("display_name").getAsString())
            .preferenceId(preference.get("id").getAsInt())
            .enabled(preference.get("enabled").getAsBoolean())
            .build();
    }

    @CheckResult
    @Nullable
    protected UserClubSubscription parseSubscription(JsonObject json, long profileId) {
        // A response without a subscription key yields a null subscription. Inside it, the three
        // dates are optional, while id, tender_id and is_recurrence are required.
        if (!json.has("subscription")) {
            return null;
        }
        JsonObject clubSubscriptionJson = json.get("subscription").getAsJsonObject();
        String start = GsonUtils.optString(clubSubscriptionJson, "start_date", null);
        String end = GsonUtils.optString(clubSubscriptionJson, "end_date", null);
        String nextBilling = GsonUtils.optString(clubSubscriptionJson, "next_billing_date", null);

        Date startDate = formatDate(start);
        Date endDate = formatDate(end);
        Date nextBillingDate = formatDate(nextBilling);

        return UserClubSubscription.builder()
            .id(clubSubscriptionJson.get("id").getAsLong())
            .tenderId(clubSubscriptionJson.get("tender_id").getAsLong())
            .isRecurrent(clubSubscriptionJson.get("is_recurrence").getAsBoolean())
            .startDate(startDate)
            .endDate(endDate)
            .nextBillingDate(nextBillingDate)
            .build();
    }

    private Date formatDate(@Nullable String date) {
        // Null or empty input means no date rather than an error.
        if (TextUtils.isEmpty(date) || JSONObject.NULL.equals(date)) {
            return null;
        }
        // A new SimpleDateFormat is made on each call because the class is not thread-safe. It
        // uses the default locale and time zone and is lenient, so "03/15/2020" becomes local
        // midnight of 15 March 2020, and "13/01/2020" rolls over to 1 January 2021.
        final DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        try {
            return formatter.parse(date);
        }
        catch (ParseException e) {
            // A string that cannot be parsed aborts the whole process call with an unchecked
            // exception naming the input.
            throw new RuntimeException("Date string wasn't null but formatting failed, " +
                "expected format " + "MM/dd/yyyy" +
                ", but input date was " + date);
        }
    }
}
