/*
 * Enumerates the server handlers that requests and responses are keyed by. Each constant carries
 * its wire name, and fromString does the reverse lookup by scanning every constant.
 */
package landano.api;

import android.support.annotation.Nullable;

/**
 * Each constant maps to the name the server uses. LandanoResponse matches top-level response keys
 * back to constants through fromString, so changing a string changes which responses are
 * recognised.
 */
public enum Handler {
    ADDRESSES("addresses"),
    ADD_OFF_CAMPUS_ADDRESS("add_address"),
    ADD_ON_CAMPUS_ADDRESS("add_campus_address"),
    DELETE_ADDRESS("delete_address"),
    CAMPUS_LIST("campuses"),
    CAMPUS_LOCATIONS("campus_locations"),
    /**
     * CAMPUS_LOCATIONS and GET_CAMPUS_LOCATIONS have distinct wire names, as do BALANCE and
     * GET_BALANCE, so a response keyed by one is never found under the other.
     */
    GET_CAMPUS_LOCATIONS("get_campus_locations"),
    CATALOG("catalog"),
    CHECKOUT("checkout"),
    DISCOUNTS("discounts"),
    LOCATION("location"),
    ORDER("order"),
    ORDER_HISTORY("order_history"),
    ORDER_PROGRESS("order_progress"),
    ORDER_STATUS("order_status"),
    ORDER_RESERVATION("order_reservation"),
    PAYMENT_METHODS("payment_methods"),
    ORDER_APPROVAL("order_approval"),
    PLANS("plans"),
    SHOPS("shops"),
    SHOP_LIST("shop_list"),
    USER_INFO("user_info"),
    CLUB_DATA("club"),
    CLUB_SUBSCRIBE("subscribe_to_plan"),
    CLUB_CANCEL_SUBSCRIPTION("cancel_subscription_recurrence"),
    UPDATE_USER_INFO("set_user_info"),
    UPDATE_USER_CAMPUS("set_campus"),
    UPDATE_USER_NOTIFICATION_SETTINGS("set_notification_settings"),
    SHOP_RATING("shop_rating"),
    SUBMIT_SHOP_RATING("rate_shop"),
    PROMPTS("prompts"),
    PROMO_CODE("promo_code"),
    ORDER_RECEIVED("received_my_order"),
    NOTIFICATIONS("notifications"),
    SET_DEVICE_TOKEN("set_device_token"),
    ADDRESS_SEARCH("address_search"),
    ORDER_DETAILS("order_details"),
    GET_BALANCE("get_balance"),
    BALANCE("balance"),
    SET_LANDANO_TENDER("set_landano_tender"),
    FORGOT_PIN("forgot_pin"),
    SET_PIN("set_pin_unencrypted"),
    SET_DEFAULT_TENDER("set_default_tender"),
    USER_IN_SHOP("user_in_shop"),
    FETCH_CONTACT_PHONE("fetch_contact_phone"),
    SCHOOL_AFFILIATIONS("affiliations"),
    SET_SCHOOL_AFFILIATION("set_school_affiliation"),
    VERIFY_PHONE("start_phone_verification"),
    VERIFY_CODE_FOR_PHONE("verify_code_for_phone_number"),
    REQUEST_ORDER_STATUS("request_order_status"),
    CANCEL_ORDER("cancel_order"),
    GRANT_CREDIT_FOR_DELAY("grant_credit_for_order_delay"),
    CHANGE_ADDRESS("change_delivery_address"),
    GET_GRUBHUB_TOKEN("get_gh_temp_token"),
    UPDATE_NOTIFICATION_PREFERENCES("update_push_preference");

    /**
     * Set once per constant. If two constants shared a name, fromString would return whichever is
     * declared first.
     */
    private final String remoteName;

    Handler(String remoteName) {
        this.remoteName = remoteName;
    }

    /**
     * Matches without regard to case, so "ORDER_STATUS" resolves just as "order_status" does. An
     * unknown key gives null, which LandanoResponse uses to skip that entry. A null argument also
     * gives null, since equalsIgnoreCase(null) is false. Each call scans values(), which copies
     * the array every time.
     */
    public static @Nullable
    Handler fromString(String handler) {
        for (Handler in : values()) {
            if (in.remoteName().equalsIgnoreCase(handler))
                return in;
        }
        return null;
    }

    public String remoteName() {
        return remoteName;
    }
}
