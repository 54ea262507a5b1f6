/*
 * Contract the tap list presenter uses to drive its screen: refresh streams, loading and error
 * toggles, navigation to a shop, and the controller that receives tap data.
 */
package com.landano.ui.taps;

import com.landano.data.api.taps.Tap;

import java.util.Map;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

interface TapListView {
    Observable<Void> refreshes();

    Observable<Void> errorRefreshes();

    void toggleLoading(boolean isLoading);

    void toggleError(boolean isError);

    void navToShopDetailActivity(Shop model, Tap tap, Map<ServiceType, String> serviceTypeMap);

    TapsController controller();
}
