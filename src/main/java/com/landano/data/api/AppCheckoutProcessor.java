/*
 * Extends checkout parsing so that any notifications embedded in a checkout response reach the
 * notification processor before the checkout result itself is parsed. Payment-method parsing is
 * handed to the parent through the constructor.
 */
package com.landano.data.api;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import landano.api.GsonUtils;
import landano.api.Handler;
import landano.api.model.CheckoutResult;
import landano.api.processors.CheckoutProcessor;

public class AppCheckoutProcessor extends CheckoutProcessor {
    private final AppNotificationListProcessor notificationProcessor;

    @Inject
    public AppCheckoutProcessor(AppPaymentMethodsProcessor paymentMethodsProcessor,
                                AppNotificationListProcessor notificationProcessor) {
        super(paymentMethodsProcessor);
        this.notificationProcessor = notificationProcessor;
    }

    @Override
    public CheckoutResult process(String value) {
        JsonObject json = GsonUtils.parseJsonObject(value);
        // When the notifications key is absent, nothing is forwarded. The member is turned back
        // into a string with toString(). The notification processor's return value is discarded,
        // and only its database and event side effects matter here.
        if (json.has(Handler.NOTIFICATIONS.remoteName())) {
            String notificationsJson = json.get(Handler.NOTIFICATIONS.remoteName()).toString();
            notificationProcessor.process(notificationsJson);
        }
        return super.process(value);
    }
}
