/*
 * Callbacks the presenter uses to drive the activity: show or hide loading, and leave toward
 * prompts or checkout.
 */
package com.landano.ui.school_affiliation.school_affiliation_activity;

import com.landano.components.order.OrderSession;

public interface CheckoutSchoolAffiliationView {

    void toggleLoading(boolean loading);

    void startPromptsOrCheckout(OrderSession orderSession);
}
