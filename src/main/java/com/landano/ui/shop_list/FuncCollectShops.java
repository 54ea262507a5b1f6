/*
 * Turns a parsed server response into a ShopsBundle. It holds the pickup and delivery shop lists
 * with available shops first, the daughter shops of each list as the unavailable set, the
 * discounts map and the taps parsed from the response. Every Rx chain here is run blocking, so
 * call finishes synchronously. It emits one bundle, or a single null when the response was not
 * successful.
 */
package com.landano.ui.shop_list;

import com.google.gson.Gson;
import com.landano.data.api.ParseTaps;
import com.landano.data.api.ShopsBundle;
import com.landano.data.api.taps.Tap;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func2;

import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.model.DaughterShop;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.ShopsCollection;

public class FuncCollectShops implements Func2<LandanoResponse, Gson, Observable<ShopsBundle>> {

    @Override
    public Observable<ShopsBundle> call(LandanoResponse response, Gson gson) {
        if (!response.isSuccessful()) {
            return Observable.just(null);
        }

        // Indexes all shops by id so the id lists in the shop list can be resolved by lookup.
        Map<Long, Shop> shops = Observable
                .from((Iterable<Shop>) response.item(Handler.SHOPS))
                .toMap(Shop::id)
                .toBlocking()
                .first();
        ShopsCollection shopList = (ShopsCollection) response.item(Handler.SHOP_LIST);
        List<Shop> pickup = extractShops(shopList.pickup(), ServiceType.PICKUP, shops);
        List<Shop> pickupExtensions = extractExtensions(pickup, shops);
        List<Shop> delivery = extractShops(shopList.delivery(), ServiceType.DELIVERY, shops);
        List<Shop> deliveryExtensions = extractExtensions(delivery, shops);

        // The shops listed for each service go under available, and the daughter shops derived
        // from them go under unavailable, keyed by the same service type.
        Map<ServiceType, List<Shop>> availableShops = new HashMap<>();
        availableShops.put(ServiceType.PICKUP, pickup);
        availableShops.put(ServiceType.DELIVERY, delivery);

        Map<ServiceType, List<Shop>> unavailableShops = new HashMap<>();
        unavailableShops.put(ServiceType.PICKUP, pickupExtensions);
        unavailableShops.put(ServiceType.DELIVERY, deliveryExtensions);

        List<Tap> taps = taps(response, gson);

        return Observable.just(ShopsBundle.newInstance(
                availableShops,
                unavailableShops,
                (Map) response.item(Handler.DISCOUNTS),
                taps
        ));
    }

    /**
     * Resolves ids through the index and sorts them with FuncSortShops, so shops available for the
     * given service come first.
     */
    private List<Shop> extractShops(List<Long> shopIds, ServiceType serviceType, Map<Long, Shop> shops) {
        return Observable
                .from(shopIds)
                .map(shops::get)
                .toSortedList(new FuncSortShops(serviceType))
                .toBlocking()
                .first();
    }

    /**
     * Flattens every shop's daughter list to ids, drops repeats and keeps only ids present in the
     * full index. Two parents that both name daughter 7 yield shop 7 once, and an unknown id
     * yields nothing.
     */
    private List<Shop> extractExtensions(List<Shop> shops, Map<Long, Shop> allShops) {
        return Observable
                .from(shops)
                .map(Shop::daughterShops)
                .flatMapIterable(daughterShops -> daughterShops)
                .map(DaughterShop::id)
                .distinct()
                .map(allShops::get)
                .filter(shop -> shop != null)
                .toList()
                .toBlocking()
                .firstOrDefault(Collections.emptyList());
    }

    public List<Tap> taps(LandanoResponse response, Gson gson) {
        ParseTaps parseTaps = new ParseTaps();
        return parseTaps.collectTaps(response, gson);
    }

    static class FuncSortShops implements Func2<Shop, Shop, Integer> {

        private final ServiceType serviceType;

        FuncSortShops(ServiceType serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * Ranks by availability only: an available shop precedes an unavailable one, and two shops
         * with the same availability compare as equal.
         */
        @Override
        public Integer call(Shop shop, Shop shop2) {
            if (shop.isAvailable(serviceType) && shop2.isAvailable(serviceType)) {
                return 0;
            } else if (shop.isAvailable(serviceType)) {
                return -1;
            } else if (shop2.isAvailable(serviceType)){
                return 1;
            } else {
                return 0;
            }
        }
    }
}
