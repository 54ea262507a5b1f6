/*
 * Contract between the presenter and the activity. The view supplies the shop, the service-type
 * string and a stream of toolbar clicks, and it accepts the title, the hours text and requests to
 * open the info dialog.
 */
package com.landano.ui.unavailable_shop;

import android.view.MenuItem;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

public interface UnavailableShopView {
    Shop shop();
    String serviceType();
    Observable<MenuItem> toolbarItemClicks();
    void showShopInfo(Shop shop, boolean supportsDelivery, boolean comingSoon);
    void setTitle(Shop shop, ServiceType serviceType);
    void setHours(String hours);
}
