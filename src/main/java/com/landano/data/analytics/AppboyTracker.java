/*
 * Sends named events to Appboy and mirrors each one to a FacebookLogger, translating ten known
 * event names into FacebookLogger names and passing any other name through unchanged. Both track
 * overloads log to Appboy first and then call logFBEvent. The current user is switched with
 * userInfo and logOut, and push registration and custom user attributes go straight to the
 * injected Appboy instance. The nested classes hold the literal attribute, property and event
 * strings.
 */
package com.landano.data.analytics;

import com.appboy.Appboy;
import com.appboy.models.outgoing.AppboyProperties;
import com.landano.di.FacebookLogger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Holds no state beyond its two injected collaborators, so the order of calls matters only through
 * the user that Appboy currently has set.
 */
public class AppboyTracker implements Tracker {
    /**
     * logOut switches Appboy to this fixed user id rather than clearing it, so every logged-out
     * session shares one placeholder user.
     */
    public static final String LOGGED_OUT_USER = "Logged Out User";
    private final Appboy appboy;
    private final FacebookLogger logger;

    @Inject
    public AppboyTracker(final Appboy appboy, final FacebookLogger logger) {
        this.appboy = appboy;
        this.logger = logger;
    }

    /**
     * Every event goes to both Appboy and the FacebookLogger; there is no way to log to only one
     * through this method.
     */
    @Override
    public void track(String eventName) {
        appboy.logCustomEvent(eventName);
        logFBEvent(eventName);
    }

    @Override
    public void track(String eventName, JSONObject params) {
        // The JSON properties are wrapped for Appboy only; logFBEvent receives just the name, so
        // the parameters never reach the FacebookLogger.
        appboy.logCustomEvent(eventName, new AppboyProperties(params));
        logFBEvent(eventName);
    }

    /**
     * Writes to whichever user Appboy has at the time of the call, so calling it after userInfo
     * attaches the attribute to that customer.
     */
    public void setCustomUserAttributes(String attributeName, String attributeValue) {
        appboy.getCurrentUser().setCustomUserAttribute(attributeName, attributeValue);
    }

    /**
     * The map is built on each call and holds ten entries. For example, "Login" is logged as
     * "fb_mobile_activate_app", while "Rated Order" has no entry and is logged unchanged. Matching
     * is exact and case-sensitive.
     */
    public void logFBEvent(final String eventName) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put(AppboyEvents.ADDED_ITEM_TO_CART, "fb_mobile_add_to_cart");
        eventMap.put(AppboyEvents.COMPLETED_REGISTRATION, "fb_mobile_complete_registration");
        eventMap.put(AppboyEvents.CHECKOUT_SCREEN, "fb_mobile_initiated_checkout");
        eventMap.put(AppboyEvents.VIEWED_SHOP_MENU, "fb_mobile_content_view");
        eventMap.put(AppboyEvents.COMPLETED_PICKUP_ORDER, "fb_mobile_level_achieved");
        eventMap.put(AppboyEvents.ADDED_CREDIT_CARD, "fb_mobile_add_payment_info");
        eventMap.put(AppboyEvents.SEARCH_SHOP, "fb_mobile_search");
        eventMap.put(AppboyEvents.COMPLETED_DELIVERY_ORDER, "fb_mobile_purchase");
        eventMap.put(AppboyEvents.TAP_CLICKED, "fb_mobile_tutorial_completion");
        eventMap.put(AppboyEvents.LOGIN, "fb_mobile_activate_app");
        if (eventMap.containsKey(eventName)) {
            logger.logFBEvent(eventMap.get(eventName));
        } else logger.logFBEvent(eventName);
    }

    /**
     * The numeric id becomes its decimal text, for example 42 becomes "42", and Appboy switches to
     * that user.
     */
    public void userInfo(final long customerId) {
        appboy.changeUser(Long.toString(customerId));
    }

    /**
     * Uses the shared LOGGED_OUT_USER id instead of an empty or null one.
     */
    public void logOut() {
        appboy.changeUser(LOGGED_OUT_USER);
    }

    /**
     * Hands the push registration id to Appboy without checking it.
     */
    public void registerGcm(String registrationId) {
        appboy.registerAppboyPushMessages(registrationId);
    }

    /**
     * Values are snake case, unlike the Title Case strings in AppboyParams.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static class AppboyAttributes {
        public static final String CAMPUS_ID = "campus_id";
        public static final String SCHOOL_AFFILIATION = "school_affiliation";
        public static final String ORGANIZATION_NAME = "organization_name";
    }

    /**
     * Keys for the properties passed to track. Several share text with AmplitudeParams, for
     * example "Shop Name", but others differ in case, such as "Shop ID" here and "Shop Id" there.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final class AppboyParams {
        public static final String SHOP_ID = "Shop ID";
        public static final String CAMPUS_ID = "Campus ID";
        public static final String SHOP_NAME = "Shop Name";
        public static final String CATEGORY_NAME = "Category Name";
        public static final String ITEM_NAME = "Item Name";
        public static final String CAMPUS_NAME = "Campus Name";
        public static final String ORDER_AMOUNT = "Order Amount";
        public static final String SHORT_ORDER_ID = "Short Order ID";
        public static final String LONG_ORDER_ID = "Long Order ID";
        public static final String PROMO_CODE = "Promo Code";
        public static final String DISCOUNTED = "Discounted";
        public static final String COUNT_OF_ITEMS_ORDERED = "Count of Items Ordered";
        public static final String ITEM_VALUE = "Item Value";
        public static final String SERVICE_TYPE = "Service Type";
        public static final String DATE_ADDED = "Date Added";
        public static final String ADDRESS_TYPE = "Address Type";
        public static final String DELIVERY_TYPE = "Delivery Type";
        public static final String RATING = "Rating";
        public static final String REASON = "Reason";
        public static final String CAMPUS_BUILDING_NAME = "Campus Building Name";
        public static final String CAMPUS = "Campus";
        public static final String EXPIRATION_DATE = "Expiration Date";
        public static final String GRUBHUB_SHOP = "Grubhub Shop";
    }

    /**
     * Event names. The ten used as keys in logFBEvent are the ones that get translated before
     * reaching the FacebookLogger, and every other name here passes through as written.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static class AppboyEvents {
        public static final String VIEWED_SHOP_MENU = "Viewed Shop Menu";
        public static final String CLICKED_ITEM = "Clicked Item";
        public static final String CLICKED_CATEGORY = "Clicked Category";
        public static final String ADDED_ITEM_TO_CART = "Added Item to Cart";
        public static final String ENTERED_PROMO_CODE = "Entered Promo Code";
        public static final String CHECKOUT_SCREEN = "Checkout Screen";
        public static final String COMPLETED_PICKUP_ORDER = "Completed Pickup Order";
        public static final String COMPLETED_DELIVERY_ORDER = "Completed Delivery Order";
        public static final String COMPLETED_ORDER = "Completed Order";
        public static final String ADDED_ADDRESS = "Added Address";
        public static final String ADDED_CREDIT_CARD = "Added Credit Card";
        public static final String ADDED_CAMPUS_CARD = "Added Campus Card";
        public static final String COMPLETED_REGISTRATION = "Completed Registration";
        public static final String LOGIN = "Login";
        public static final String SIGN_UP_SCREEN = "Signup Screen";
        public static final String RATED_ORDER = "Rated Order";
        public static final String SEARCH_SHOP = "Search Shop";
        public static final String CANCELLED_ORDER = "Cancelled Order";
        public static final String TAP_CLICKED = "Tap Clicked";
        public static final String SUBSCRIBED_TO_CLUB_LANDANO = "Subscribed to Club Landano";
        public static final String UNSUBSCRIBED_FROM_CLUB_LANDANO = "Unsubscribed from Club Landano";
    }
}
