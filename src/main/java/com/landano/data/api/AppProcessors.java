/*
 * Builds the handler-to-processor map. It starts from the library defaults and sets the entries
 * for user info, addresses, campus list, campus locations, notifications and order status to the
 * app's own processors or library ones.
 */
package com.landano.data.api;

import android.content.Context;

import java.util.Map;

import landano.api.DefaultProcessors;
import landano.api.Handler;
import landano.api.Processor;
import landano.api.processors.AddressesKeyValueProcessor;

public final class AppProcessors {

    public static Map<Handler, Processor<?>> map(Context context) {
        // The default map must accept put(). Each put replaces any default processor registered
        // for that handler.
        Map<Handler, Processor<?>> processors = DefaultProcessors.map();
        processors.put(Handler.USER_INFO, new AppUserInfoProcessor(context));
        processors.put(Handler.ADDRESSES, new AddressesKeyValueProcessor());
        processors.put(Handler.CAMPUS_LIST, new AppCampusListProcessor(context));
        processors.put(Handler.CAMPUS_LOCATIONS, new AppCampusLocationsProcessor(context));
        // Every call to map() creates new processor instances, and those that take a Context
        // inject their fields while being constructed.
        processors.put(Handler.NOTIFICATIONS, new AppNotificationListProcessor(context));
        processors.put(Handler.ORDER_STATUS, new AppOrderStatusProcessor(context));
        return processors;
    }

    private AppProcessors() {
    }
}
