/*
 * Logs events through the AppsFlyerLib singleton, taking the Android Context on every call instead
 * of holding one. Two overloads are offered, one without parameters and one that takes a HashMap
 * of parameters. The nested classes hold the event names and parameter keys.
 */
package com.landano.data.analytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;

import javax.inject.Inject;

public class AppsFlyerTracker {

    /**
     * Has no fields, so the injected constructor needs no arguments.
     */
    @Inject
    public AppsFlyerTracker() {
    }

    /**
     * Sends null as the parameter map for events that carry only a name.
     */
    public void track(Context context, final String eventName) {
        AppsFlyerLib.getInstance().trackEvent(context, eventName, null);
    }

    /**
     * The map is passed as is, so its keys should be AppsFlyerParams strings.
     */
    public void track(Context context, final String eventName, final HashMap<String,Object> params) {
        AppsFlyerLib.getInstance().trackEvent(context, eventName, params);
    }

    public static final class AppsFlyerEvents {
        public static final String RETURN_USER_ORDER = "return_user_order";
        public static final String NEW_USER_ORDER = "new_user_order";
        public static final String VIEW_CART = "af_view_cart";
    }

    /**
     * The AFEventParam constants carry the same strings as AmplitudeParams.PAYTOOL_ID, NAME,
     * TENDER_NAME, CURRENT_PLAN and ORDER_ID, so data sent under them uses those keys.
     */
    public static final class AppsFlyerParams {
        public static final String ITEM_NAME = "item name";
        public static final String ORDER_REVENUE = "order revenue";
        public static final String TRANSACTION_ID = "transaction id";
        public static final String RESTAURANT_ID = "restaurant id";
        public static final String USER_ID = "user id";
        public static final String IS_GRUBHUB_RESTAURANT = "is_gh_restaurant";
        public static final String SERVICE_TYPE = "service_type";
        public static final String ORDER_ID = "order id";
        public static final String ORDER_TOTAL = "order_total";
        public static final String AFEventParamCurrency = "Paytool Id";
        public static final String AFEventParamContentId = "Name";
        public static final String AFEventParamQuantity = "Tender Name";
        public static final String AFEventParamPrice = "Current Plan";
        public static final String AFEventParamRevenue = "Order Id";
    }
}
