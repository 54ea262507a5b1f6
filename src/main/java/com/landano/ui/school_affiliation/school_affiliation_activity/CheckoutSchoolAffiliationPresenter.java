/*
 * Waits for a SelectSchoolAffiliationEvent on the RxBus while a view is attached, then asks the
 * view to move on to prompts or checkout. It passes along the shared OrderSession. The
 * subscription is made in onTakeView and handed to the base Presenter through addSubscription.
 */
package com.landano.ui.school_affiliation.school_affiliation_activity;

import com.landano.components.order.OrderSession;
import com.landano.data.RxBus;
import com.landano.data.events.SelectSchoolAffiliationEvent;

import javax.inject.Inject;

import landano.mvp.Presenter;

public class CheckoutSchoolAffiliationPresenter extends Presenter<CheckoutSchoolAffiliationView> {

    public static final String TAG = CheckoutSchoolAffiliationPresenter.class.getSimpleName();

    private final RxBus bus;
    private final OrderSession orderSession;

    @Inject
    public CheckoutSchoolAffiliationPresenter(RxBus bus, OrderSession orderSession) {
        this.bus = bus;
        this.orderSession = orderSession;
    }

    @Override protected void onTakeView(CheckoutSchoolAffiliationView view) {
        super.onTakeView(view);
        // The subscription is registered with addSubscription so the base Presenter owns its
        // lifetime; the listener ignores the event's content, so any selection event triggers
        // navigation.
        addSubscription(bus.forEvent(SelectSchoolAffiliationEvent.class, SelectSchoolAffiliationEvent.TYPE)
                .subscribe(this::onSelectSchoolAffiliationEvent));
    }

    private void onSelectSchoolAffiliationEvent(SelectSchoolAffiliationEvent event) {
        // Passes the presenter's own injected OrderSession, not anything carried by the event.
        view().startPromptsOrCheckout(orderSession);
    }

    @Override public String tag() {
        return TAG;
    }
}
