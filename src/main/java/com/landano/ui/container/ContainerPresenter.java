package com.landano.ui.container;

import com.landano.data.RxBus;
import com.landano.data.events.CampusCardAddEvent;
import com.landano.data.events.CreditCardAddEvent;

import javax.inject.Inject;

import landano.mvp.Presenter;

/**
 * Closes the container once the card form it hosts reports a card as added.
 */
public class ContainerPresenter extends Presenter<ContainerView> {

    public static final String TAG = ContainerPresenter.class.getSimpleName();

    private final RxBus bus;

    @Inject
    public ContainerPresenter(RxBus bus) {
        this.bus = bus;
    }

    @Override
    protected void onTakeView(ContainerView view) {
        // Both card forms post their event after a successful add, or after the PIN that follows
        // it is set.
        addSubscription(bus
                .forEvent(CreditCardAddEvent.class, CreditCardAddEvent.TYPE)
                .subscribe(event -> view().close()));
        addSubscription(bus
                .forEvent(CampusCardAddEvent.class, CampusCardAddEvent.TYPE)
                .subscribe(event -> view().close()));
    }

    @Override
    public String tag() {
        return TAG;
    }
}
