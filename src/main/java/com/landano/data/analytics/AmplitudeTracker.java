/*
 * Wraps an AmplitudeClient behind the Tracker interface so callers can log events with or without
 * JSON properties and set or clear the current user. The client comes in through the injected
 * constructor and is held for the object's lifetime. userInfo and logout change the identity and
 * properties attached to later events, so they should be called before the events they are meant
 * to affect. The nested AmplitudeParams and AmplitudeEvents classes only hold the literal strings
 * used as property keys and event names.
 */
package com.landano.data.analytics;

import com.amplitude.api.AmplitudeClient;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Each method forwards straight to the one AmplitudeClient it was built with and keeps no state of
 * its own, so behaviour depends entirely on how that client was configured before injection.
 */
public class AmplitudeTracker implements Tracker {
    /**
     * Holds the class's simple name as a fixed string, for use as a log tag.
     */
    public static final String TAG = "AmplitudeTracker";
    /**
     * Final and set once in the constructor, so every call on this tracker reaches the same client
     * instance.
     */
    private final AmplitudeClient client;

    /**
     * Marked for injection so the dependency graph can build the tracker from a provided
     * AmplitudeClient, as AmplitudeTracker_Factory does.
     */
    @Inject
    public AmplitudeTracker(final AmplitudeClient client) {
        this.client = client;
    }

    /**
     * Logs an event that carries only a name and no properties.
     */
    @Override
    public void track(final String eventName) {
        client.logEvent(eventName);
    }

    /**
     * Passes the JSONObject through as is, so its keys should be AmplitudeParams strings if events
     * are to line up with the rest of the app's data.
     */
    @Override
    public void track(final String eventName, JSONObject params) {
        client.logEvent(eventName, params);
    }

    /**
     * Sets identity first and properties second, so the properties attach to the user just set.
     */
    public void userInfo(final long customerId, final JSONObject infoMap) {
        // The numeric id becomes its decimal text, for example 42 becomes "42", because the client
        // takes user ids as strings.
        client.setUserId(Long.toString(customerId));
        // The whole JSONObject is handed over as user properties, so its keys should match the
        // names used elsewhere.
        client.setUserProperties(infoMap);
    }

    /**
     * Clears the user id and the user properties by passing null to the same two setters userInfo
     * uses, undoing it in the same order.
     */
    public void logout() {
        client.setUserId(null);
        client.setUserProperties(null);
    }

    /**
     * The annotation only silences the IDE's spell checker for these literal strings; it has no
     * effect at run time.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final class AmplitudeParams {
        /**
         * Only the string values are sent, so renaming a constant leaves the data unchanged, but
         * editing a value changes the key or value that every caller of it sends.
         */
        public static final String YES = "Yes";
        public static final String NO = "No";
        public static final String NORMAL = "Normal";
        public static final String AUTO = "Auto";
        public static final String AUTO_BACKUP = "Auto Backup";
        public static final String UNKNOWN = "Unknown";
        /**
         * Unlike most neighbouring entries, this value is lower case, so anything matching on it
         * must use "id" exactly.
         */
        public static final String ID = "id";
        public static final String TYPE = "Type";
        public static final String SERVICE_TYPE = "Service Type";
        public static final String ITEMS_COUNT = "Items Count";
        public static final String ITEMS = "Items";
        public static final String WITH_TIP = "With Tip";
        public static final String WITH_PHONE = "With Phone";
        public static final String ON_OFF_CAMPUS = "On/Off Campus";
        public static final String GRUBHUB_SHOP = "Grubhub Shop";
        public static final String SIGN_UP = "Sign Up";
        public static final String DISCOUNT = "Discount";
        public static final String TAX = "Tax";
        public static final String DISCOUNT_ID = "Discount Id";
        public static final String PAYTOOL_ID = "Paytool Id";
        public static final String ERROR_MESSAGE = "Error Message";
        public static final String COMMENT = "Comment";
        /**
         * A full sentence rather than a short key, stored here so that every caller sends
         * identical text.
         */
        public static final String FALLBACK_MESSAGE = "Client fallback - No order data is available";
        public static final String SHOP_ID = "Shop Id";
        public static final String HAS_SUGGESTIONS = "Has Suggestion";
        /**
         * The value differs in spelling from the constant name, and callers send the value exactly
         * as written, "Complex Item Idex".
         */
        public static final String COMPLEX_ITEM_INDEX = "Complex Item Idex";
        public static final String INDEX = "Index";
        public static final String LIST_INDEX = "List Index";
        public static final String NAME = "Name";
        public static final String SUBJECT = "Subject";
        public static final String EMAIL = "Email";
        public static final String REFRESH_TOKEN = "Refresh Token";
        public static final String NUMBER_OF_RECOS = "Number of Recos";
        public static final String RECOS_ON_MENU = "Recos On Menu";
        public static final String CODE = "Code";
        public static final String TIP_INCREMENT = "Tip Increment";
        public static final String EMAIL_RECEIPTS = "Email Receipts";
        public static final String TAP_ID = "Tap ID";
        public static final String TAP_NAME = "Tap Name";
        public static final String TAP_TYPE = "Tap Type";
        public static final String PRICE = "Price";
        public static final String ORDER_ID = "Order Id";
        public static final String CAMPUS = "Campus";
        public static final String NUMBER_OF_ITEMS = "Number Of Items";
        public static final String LATITUDE = "Latitude";
        public static final String LONGITUDE = "Longitude";
        /**
         * Starts with a lower-case letter, unlike the other "Number of" entries, so exact matches
         * must keep that case.
         */
        public static final String NUMBER_OF_SHOPS = "number of Shops";
        public static final String ITEM_ID = "Item Id";
        public static final String TENDER_ID = "Tender Id";
        public static final String TENDER_TYPE = "Tender Type";
        public static final String TENDER_NAME = "Tender Name";
        /**
         * Written in capitals as "ODD"; kept exactly as it stands.
         */
        public static final String ODD = "ODD";
        public static final String ITEM_NAME = "Item Name";
        public static final String SHOP_NAME = "Shop Name";
        public static final String CAMPUS_ID = "Campus Id";
        /**
         * Lower case like ID, so "eta" and TIME are distinct keys.
         */
        public static final String ETA = "eta";
        public static final String TIME = "Time";
        public static final String TIP = "Tip";
        public static final String TIP_DEFAULT = "Tip Default";
        public static final String TIP_TYPE = "Tip Type";
        public static final String REASON = "Reason";
        public static final String LOYALTY = "Loyalty";
        public static final String CAMPUS_NAME = "Campus Name";
        public static final String SCREEN = "Screen";
        public static final String NUMBER_OF_CATEGORIES = "Number of Categories";
        public static final String ADDRESS_TEXT = "Address Text";
        public static final String ADDRESS_ID = "Address Id";
        public static final String DELIVERY_TYPE = "Delivery Type";
        public static final String NOTIFY_SHOP = "Notify Shop";
        public static final String TIP_AVAILABLE = "Tip Available";
        public static final String IS_ON = "Is On";
        public static final String TIP_AMOUNT = "Tip Amount";
        public static final String IS_POPUP = "Is Popup";
        public static final String CURRENT_PLAN = "Current Plan";
        public static final String IS_MEAL_PLAN = "Is Meal Plan";
        public static final String ADDED_FROM = "Added From";
        /**
         * Snake case, unlike the Title Case entries above it; keys are compared exactly, so
         * "plan_id" and "Plan Id" would count as different properties.
         */
        public static final String PLAN_ID = "plan_id";
    }

    /**
     * Holds event names for track. Several values equal AppboyEvents values, so the same constant
     * can be passed to either tracker and still match AppboyTracker's mapping.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final class AmplitudeEvents {
        /**
         * Entries ending in "Screen" name screen views. CHECKOUT_SCREEN has the same value as
         * AppboyEvents.CHECKOUT_SCREEN, so passing it to AppboyTracker.track is mapped to a
         * FacebookLogger name by logFBEvent.
         */
        public static final String LOAD_SHOPS = "Load Shops";
        public static final String CHECKOUT_SCREEN = "Checkout Screen";
        public static final String ADDRESSES_SCREEN = "Addresses Screen";
        public static final String PAYMENTS_SCREEN = "Payments Screen";
        public static final String SIGN_IN_FORM_SCREEN = "Sign In Form Screen";
        public static final String SIGN_UP_SCREEN = "Sign Up Screen";
        public static final String EXPLORE_SCREEN = "Explore Screen";
        public static final String SHOPS_SCREEN = "Shops Screen";
        public static final String MENU_SCREEN = "Menu Screen";
        public static final String RATING_SCREEN = "Rating Screen";
        public static final String SETTINGS_SCREEN = "Settings Screen";
        public static final String CLUB_SCREEN = "Club Screen";
        public static final String INVITE_A_FRIEND_SCREEN = "Invite a Friend Screen";
        public static final String ORDER_HISTORY_SCREEN = "Order History Screen";
        public static final String ORDER_PROGRESS_SCREEN = "Order Progress Screen";
        public static final String ORDER_SUCCESS_SCREEN = "Order Success Screen";
        public static final String SHOP_QUEUE_SCREEN = "Shop Queue Screen";
        public static final String ORDER_HELP_SCREEN = "Order Help Screen";
        public static final String ORDER_RECEIPT_SCREEN = "Order Receipt Screen";
        public static final String REPORT_ISSUE_SCREEN = "Report Issue Screen";
        public static final String SUBSCRIPTION_STATUS_SCREEN = "Subscription Status Screen";
        public static final String ADD_ADDRESS_SCREEN = "Add Address Screen";
        public static final String PROMO_CODE_SCREEN = "Promo Code Screen";
        public static final String ADD_PAYMENT_SCREEN = "Add Payment Screen";

        /**
         * Entries from here on name user taps and UI reactions rather than screen views.
         */
        public static final String RECOS_ON_MENU_APPEARS = "Recos on Menu Appears";
        public static final String ORDER_STATUS_BAR_CLICKED = "Order Status Bar Clicked";
        public static final String USER_NAME_CLICKED = "User Name Clicked";
        public static final String SETTINGS_CLICKED = "Settings Clicked";
        public static final String RATE_LANDANO_CLICKED = "Rate Landano Clicked";
        public static final String SEND_US_FEEDBACK_CLICKED = "Send Us Feedback Clicked";
        public static final String INVITE_YOUR_FRIEND_CLICKED = "Invite Your Friend Clicked";
        public static final String ORDER_HISTORY_CLICKED = "Order History Clicked";
        public static final String SHOP_INFO_CLICKED = "Shop Info Clicked";
        public static final String QUICK_ITEM_CLICKED = "Quick Item Clicked";
        public static final String CATEGORY_CLICKED = "Category Clicked";
        public static final String MENU_ITEM_CLICKED = "Menu Item Clicked";
        public static final String ADDRESS_CLICKED = "Address Clicked";
        /**
         * Same string as AppboyEvents.TAP_CLICKED, so when this value goes through
         * AppboyTracker.track, logFBEvent replaces it with a mapped name instead of passing it
         * through.
         */
        public static final String TAP_CLICKED = "Tap Clicked";
        public static final String FUTURE_TAP_CLICKED = "Future Tap Clicked";
        public static final String SAVED_ADDRESS_CLICKED = "Saved Address Clicked";
        public static final String PAYMENT_BUTTON_CLICKED = "Payment Button Clicked";
        public static final String SERVICE_TYPE_CLICKED = "Service Type Clicked";
        public static final String EDIT_CHECKOUT_CLICKED = "Edit Checkout Clicked";
        /**
         * The value is only "Badge Clicked", shorter than the constant name, so searches of
         * analytics data must use the value.
         */
        public static final String PICKUP_AC_BADGE_CLICKED = "Badge Clicked";
        public static final String COMMENT_ADDED = "Comment Added";
        public static final String ORDER_COMPLETED = "Order Completed";
        public static final String ORDER_FAILED = "Order Failed";
        public static final String ORDER_IN_PROGRESS = "Order in Progress";
        /**
         * Same string as AppboyEvents.LOGIN, so sending it through AppboyTracker is mapped in
         * logFBEvent as well.
         */
        public static final String LOGIN = "Login";
        public static final String LOGIN_FAILED = "Login Failed";
        public static final String REGISTER = "Register";
        public static final String RESET_PIN_CODE = "Reset PIN Code";
        public static final String ADD_PIN_CODE = "Add PIN Code";
        public static final String FORGOT_PASSWORD = "Forgot Password";
        public static final String FORGOT_PIN_CODE = "Forgot Pin Code";
        public static final String RECEIVED_MY_ORDER_CLICKED = "Received My Order Clicked";
        public static final String CANCEL_ORDER = "Cancel Order";
        public static final String SHOP_QUEUE_CLICKED = "Shop Queue Clicked";
        public static final String CONTACT_MERCHANT = "Contact Merchant";
        public static final String TEXT_COURIER = "Text Courier";
        public static final String CALL_COURIER = "Call Courier";
        public static final String REQUEST_STATUS_FOR_ORDER = "Request Status for Order";
        public static final String CANCEL_COMPLEX_ITEM = "Cancel Complex Item";
        public static final String ERROR_ADDING_PAYMENT = "Error Adding Payment";
        public static final String REMOVE_ITEM = "Remove Item";
        public static final String PROMO_CODE_CLICKED = "Promo Code Clicked";
        public static final String HELP_BUTTON_CLICKED = "Help Button Clicked";
        public static final String MENU_FEEDBACK = "Menu Feedback";
        public static final String REJOIN_CLICKED = "Rejoin clicked";
        public static final String CHAT_SUPPORT = "Chat Support";
        public static final String EMAIL_SUPPORT = "Email Support";
        public static final String NOTIFICATION_CLICKED = "Notification Clicked";
        public static final String NOTIFICATION_DELETED = "Notification Deleted";
        public static final String TURN_EMAIL_RECEIPTS = "Turn Email Receipts";

        /**
         * Entries from here on name actions and outcomes rather than screens or plain taps.
         */
        public static final String CHANGE_CAMPUS = "Change Campus";
        public static final String SAVE_CAMPUS = "Save Campus";
        public static final String NO_CAMPUS_PRESSED = "No Campus Pressed";
        public static final String NOTIFY_LANDANO_BUTTON_PRESSED = "Notify Landano Button Pressed";
        public static final String APPLY_PROMO_CODE = "Apply Promo Code";
        public static final String ADD_ADDRESS = "Add Address";
        public static final String DELETE_ADDRESS = "Delete Address";
        public static final String ADD_PAYMENT = "Add Payment";
        public static final String ENTER_TO_BACKGROUND = "Enter To Background";
        public static final String SHOP_SELECTED = "Shop Selected";
        public static final String REFRESH_TOKEN_CALL = "Refresh Token Call";
        public static final String DUPLICATE_ORDER_MESSAGE = "Duplicate Order Message";
        public static final String QUICK_ORDER_SELECTED = "Quick Order Selected";
        public static final String TENDER_SELECTED = "Tender Selected";
        /**
         * NULL_REFRESH_TOKEN and BAD_REFRESH_TOKEN are separate events from REFRESH_TOKEN_CALL, so
         * each token case can be counted on its own.
         */
        public static final String NULL_REFRESH_TOKEN = "Null Refresh Token";
        public static final String BAD_REFRESH_TOKEN = "Bad Refresh Token";
        public static final String SET_DEFAULT_TENDER = "Set Default Tender";
        public static final String CHANGE_PHONE_NUMBER = "Change Phone Number";
        public static final String DELETE_PAYMENT_TOOL = "Delete Payment Tool";
        public static final String CHANGE_NAME = "Change Name";
        public static final String PAYMENT_METHODS_CLICKED = "Payment Methods Clicked";
        public static final String SUPPORT_FOR_MRD_CLICKED = "Support for MRD Clicked";
        public static final String CANCEL_SUBSCRIPTION_CLICKED = "Cancel Subscription Clicked";
        public static final String MRD_CALL_VENUE_CLICKED = "MRD - Call Venue Clicked";
        public static final String MRD_CHAT_WITH_SUPPORT_CLICKED = "MRD - Chat with Support Clicked";
        public static final String HIRING_CLICKED = "Hiring Clicked";
        public static final String OPEN_CLUB_FROM_LINK = "Open Club From Link";
        public static final String PLAN_SUBSCRIBED = "Plan Subscribed";
        public static final String SUBSCRIBE_IN_CHECKOUT_CLICKED = "Subscribe in Checkout Clicked";
        public static final String SUBSCRIBE_IN_CHECKOUT = "Subscribe in Checkout";
        public static final String SUBSCRIBE_CLICKED = "Subscribe clicked";
        public static final String I_WANT_LANDANO_CLICKED = "I Want Landano Clicked";
        public static final String ERROR_OPENING_CLUB_SCREEN = "Error Opening Club Screen";
        public static final String GET_CREDIT_FOR_ORDER_DELAY = "Get Credit for Order Delay";
        public static final String CONTINUE_WITHOUT_CC_CLICKED = "Continue without CC clicked";
        public static final String CALCULATE_ORDER_RECEIVED = "Calculate Order Received";
        public static final String CHECK_BALANCE = "Check Balance";
        public static final String SHOW_TERMS = "Show Terms";
        public static final String SUBSCRIBE_TO_TRIAL_CLICKED = "Subscribe to Trial clicked";
        /**
         * The value reads "Scan QR Scanned" and is sent as written, not as the constant name
         * suggests.
         */
        public static final String QR_CODE_SCANNED = "Scan QR Scanned";
        public static final String SCAN_QR_CLICKED = "Scan QR Clicked";
        /**
         * The three kiosk QR entries record a request followed by either success or failure, so a
         * request without a matching outcome shows up as a gap.
         */
        public static final String QR_CODE_REQUEST_SESSION = "User Requested Kiosk QR Code Session";
        public static final String QR_CODE_SESSION_SUCCESSFUL = "Kiosk QR Code Session Successful";
        public static final String QR_CODE_SESSION_FAILURE = "Kiosk QR Code Session Failure";
        public static final String TAP_TO_PAY_PRESSED = "Tap To Pay Pressed";
        /**
         * ETA_MESSAGE records that the warning was shown, and the next two record which of its two
         * buttons was chosen.
         */
        public static final String ETA_MESSAGE = "High ETA Warning Message";
        public static final String ETA_CONTINUE_ORDER = "High ETA Warning - Continue Order Clicked";
        public static final String ETA_OTHER_SHOP = "High ETA Warning - Other Resturant Clicked";
        public static final String SHOP_FEEDBACK = "Shop Feedback";
        public static final String SEND_RATING_CLICKED = "Send Rating Clicked";
    }
}
