/*
 * Fills the unavailable-shop view once it is attached. onTakeView first sets the title and the
 * hours from the view's shop, then subscribes to toolbar clicks. Tapping the info item logs an
 * analytics event and opens the shop info dialog.
 */
package com.landano.ui.unavailable_shop;

import com.landano.R;
import com.landano.data.analytics.TrackingHelper;

import javax.inject.Inject;

import landano.api.model.ServiceType;
import landano.mvp.Presenter;

public class UnavailableShopPresenter extends Presenter<UnavailableShopView> {
    private static final String TAG = "UnavailableShopPresenter";

    private final TrackingHelper trackingHelper;

    @Inject
    public UnavailableShopPresenter(TrackingHelper trackingHelper) {
        this.trackingHelper = trackingHelper;
    }

    @Override
    protected void onTakeView(UnavailableShopView view) {
        bindData();
        bindToolbar();
    }

    private void bindToolbar() {
        // Only clicks on action_info are handled, and any other item is ignored. The dialog is
        // always opened with supportsDelivery true and comingSoon false, whatever the shop is.
        addSubscription(view().toolbarItemClicks().subscribe(menuItem -> {
            if (menuItem.getItemId() == R.id.action_info) {
                trackingHelper.shopInfoClicked();
                view().showShopInfo(view().shop(), true, false);
            }
        }));
    }

    private void bindData() {
        view().setTitle(view().shop(), ServiceType.fromString(view().serviceType()));
        // When the hours are null, the hours text view is left as it is; the title has already
        // been set.
        if (view().shop().workingHours() == null) {
            return;
        }
        // Puts each entry of the hours on its own line. "; " separators become newlines, then a
        // comma after "m" also breaks the line. For example, "Mon-Fri 9am-5pm, Sat 10am-2pm; Sun
        // closed" becomes three lines.
        String convertedHours = view().shop().workingHours().replaceAll(";\\s+", "\n");
        convertedHours = convertedHours.replaceAll("m,\\s+", "m\n");
        view().setHours(convertedHours);
    }

    @Override
    public String tag() {
        return TAG;
    }
}
