/*
 * Groups the results of parsing shops: shops and daughter shops keyed by service type, discounts
 * keyed by a long id, and taps. All four fields are final, and instances are created only through
 * newInstance and read back through the four matching accessors.
 */
package com.landano.data.api;

import com.landano.data.api.taps.Tap;

import java.util.List;
import java.util.Map;

import landano.api.model.Discount;
import landano.api.model.ServiceType;
import landano.api.model.Shop;

public class ShopsBundle {
    private final Map<ServiceType, List<Shop>> shops;
    private final Map<ServiceType, List<Shop>> daughterShops;
    private final Map<Long, Discount> discounts;
    private final List<Tap> taps;

    /**
     * Static factory that delegates to the private constructor. The maps and list are stored by
     * reference as given, so later changes made by the caller show through the accessors.
     */
    public static ShopsBundle newInstance(Map<ServiceType, List<Shop>> shops,
                                          Map<ServiceType, List<Shop>> daughterShops,
                                          Map<Long, Discount> discounts,
                                          List<Tap> taps) {
        return new ShopsBundle(shops, daughterShops, discounts, taps);
    }


    private ShopsBundle(Map<ServiceType, List<Shop>> shops,
                        Map<ServiceType, List<Shop>> daughterShops,
                        Map<Long, Discount> discount,
                        List<Tap> taps) {
        this.shops = shops;
        this.daughterShops = daughterShops;
        this.discounts = discount;
        this.taps = taps;
    }

    public Map<ServiceType, List<Shop>> shops() {
        return shops;
    }

    public Map<ServiceType, List<Shop>> daughterShops() {
        return daughterShops;
    }

    public Map<Long, Discount> discounts() {
        return discounts;
    }

    public List<Tap> taps() {
        return taps;
    }
}
