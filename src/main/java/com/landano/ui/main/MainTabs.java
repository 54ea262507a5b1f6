/*
 * Tab strip for the main screen: it always shows a pickup tab and a delivery tab, and adds or
 * removes a third taps tab on request. Construction injects the event bus, binds the tab titles
 * from string resources, creates the two fixed tabs, and prepares one reusable custom view for the
 * taps tab. A selection listener posts a TapsTabSelectionEvent to the bus whenever the taps tab
 * gains or loses selection.
 */
package com.landano.ui.main;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.LandanoApp;
import com.landano.data.RxBus;
import com.landano.data.events.TapsTabSelectionEvent;

import javax.inject.Inject;

public class MainTabs extends TabLayout {

    /**
     * These positions must line up with the page positions used by the pager adapter, so that tab
     * N and page N show the same content.
     */
    public static final int PICKUP_TAB_POSITION = 0;
    public static final int DELIVERY_TAB_POSITION = 1;
    public static final int TAPS_TAB_POSITION = 2;

    @BindString(R.string.main_tabs_tab_pickup_text)
    String pickupTitle;
    @BindString(R.string.main_tabs_tab_delivery_text)
    String deliveryTitle;
    @BindString(R.string.main_tabs_tab_ontap_text)
    String tapsTitle;

    @Inject RxBus bus;

    private TapsTabView tapsTabView;

    /**
     * Tracks whether the taps tab is currently added, so that toggleTaps adds or removes it at
     * most once per state change.
     */
    private boolean tapsEnabled = false;

    public MainTabs(Context context) {
        super(context);
        init(context);
    }

    public MainTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        // Injection is skipped in the layout editor, where no application component is available,
        // so bus stays null there.
        if (!isInEditMode()) {
            LandanoApp.from(context).appComponent().inject(this);
        }
        // Binding must come before initPickupDeliveryTabs, because the tab titles are read from
        // the bound string fields.
        ButterKnife.bind(this);
        initPickupDeliveryTabs();
        // Created once and reused each time the taps tab is added again.
        tapsTabView = new TapsTabView(context);
        addOnTabSelectedListener(new OnTapsTabSelectedListener());
    }

    private void initPickupDeliveryTabs() {
        final Tab pickupTab = newTab().setText(pickupTitle);
        final Tab deliveryTab = newTab().setText(deliveryTitle);

        // Explicit indexes 0 and 1 match the pickup and delivery position constants.
        addTab(pickupTab, 0);
        addTab(deliveryTab, 1);
    }

    /**
     * Repeated calls with the same state change nothing. For example, calling true, true, then
     * false adds the taps tab once and removes it once.
     */
    public void toggleTaps(boolean state) {
        if (state && !tapsEnabled) {
            final Tab tapsTab = newTab()
                    .setCustomView(tapsTabView)
                    .setText(tapsTitle);
            // Adding at index 2 assumes only the two fixed tabs exist before it.
            addTab(tapsTab, TAPS_TAB_POSITION);
        } else if (!state && tapsEnabled) {
            removeTabAt(TAPS_TAB_POSITION);
        }
        tapsEnabled = state;
    }

    private class OnTapsTabSelectedListener implements OnTabSelectedListener {

        @Override
        public void onTabSelected(Tab tab) {
            // Only the taps position posts an event. Pickup and delivery selections are ignored by
            // this listener.
            final boolean selected = tab.getPosition() == TAPS_TAB_POSITION;
            if (selected) {
                bus.post(new TapsTabSelectionEvent(true));
            }
        }

        @Override
        public void onTabUnselected(Tab tab) {
            final boolean unselected = tab.getPosition() == TAPS_TAB_POSITION;
            if (unselected) {
                bus.post(new TapsTabSelectionEvent(false));
            }
        }

        @Override
        public void onTabReselected(Tab tab) { }
    }
}
