/*
 * Narrows a bundle of shops to those matching a search text, filtering the pickup and delivery
 * lists separately. It rebuilds a bundle that keeps the original daughter shops, discounts and
 * taps. A shop matches when its name, or the first description line of its service info for that
 * service type, contains the lowercased, trimmed query.
 */
package com.landano.data.utils;

import android.support.annotation.Nullable;

import com.landano.data.api.ShopsBundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

@Singleton
public class ShopsFilter {

    @Inject
    public ShopsFilter() {
    }

    public ShopsBundle filter(CharSequence query, @Nullable ShopsBundle shopBundle) {
        // Only the bundle is null-checked. The query must be non-null because filter calls
        // toString() on it.
        if (shopBundle == null) {
            return null;
        }

        return ShopsBundle.newInstance(buildShops(filter(shopBundle.shops().get(ServiceType.PICKUP), query, ServiceType.PICKUP),
                filter(shopBundle.shops().get(ServiceType.DELIVERY), query, ServiceType.DELIVERY)),
                shopBundle.daughterShops(),
                shopBundle.discounts(),
                shopBundle.taps()
        );
    }

    private List<Shop> filter(List<Shop> shops, CharSequence query, ServiceType serviceType) {
        // The query "  Pizza " becomes "pizza". A query that is empty after trimming matches every
        // shop, since contains("") is true.
        final String _query = query.toString().toLowerCase().trim();
        // toBlocking().single() runs synchronously and returns the one collected list, which is
        // empty when nothing matches.
        return Observable.from(shops)
                .filter(shop -> filter(shop, _query, serviceType))
                .toList().toBlocking().single();
    }

    private boolean filter(Shop shop, String query, ServiceType serviceType) {
        // A shop with no info for this service type is matched on its name alone.
        Shop.ServiceInfo serviceInfo = shop.serviceInfo().get(serviceType);
        String description = null;
        if (serviceInfo != null) {
            description = serviceInfo.descriptionLineOne();
        }

        return shop.name().toLowerCase().contains(query) ||
                (description != null && description.toLowerCase().contains(query));
    }

    /**
     * Only the PICKUP and DELIVERY keys are put, so any other service type in the input bundle is
     * left out of the result.
     */
    private Map<ServiceType, List<Shop>> buildShops(List<Shop> pickupShops, List<Shop> deliveryShops) {
        Map<ServiceType, List<Shop>> localShops = new HashMap<>();
        localShops.put(ServiceType.PICKUP, pickupShops);
        localShops.put(ServiceType.DELIVERY, deliveryShops);
        return localShops;
    }
}
