/*
 * Turns the "taps" JSON array of a response into Tap objects and attaches to each tap the Shop
 * objects whose ids it lists. The shops come from the response's SHOPS item and are indexed by id
 * once per call. Each Tap is then rebuilt with the same fields plus the resolved shop list. Every
 * RxJava chain here blocks, so the result is returned synchronously.
 */
package com.landano.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.landano.data.api.taps.Tap;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import landano.api.GsonUtils;
import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.model.Shop;

public class ParseTaps implements TapsParser {
    @Inject
    public ParseTaps() {
    }

    /**
     * Shared Gson target type, so the array deserializes into Tap elements rather than generic
     * maps.
     */
    static final Type collectionTypeTap = new TypeToken<Collection<Tap>>() {
    }.getType();

    @Override
    public List<Tap> collectTaps(LandanoResponse response, Gson gson) {
        final JsonArray jArray = GsonUtils.parseJsonObject(response.responseString()).getAsJsonArray("taps");
        final List<Tap> taps = toObject(jArray, gson);
        // The cast requires the SHOPS item to be an Iterable of Shop. If two shops share an id,
        // the later one replaces the earlier in the map.
        final Map<Long, Shop> shopMap = Observable.from((Iterable<Shop>) response.item(Handler.SHOPS)).toMap(Shop::id).toBlocking().first();
        return Observable.from(taps).map(tap -> createTapWithShops(tap, shopMap)).toList().toBlocking().first();
    }


    private List<Tap> toObject(final JsonArray jArray, final Gson gson) {
        return GsonInstrumentation.fromJson(gson, jArray, collectionTypeTap);
    }

    /**
     * Copies each listed field into a new Tap and swaps in the resolved shops. Any Tap field not
     * listed here is lost in the copy.
     */
    private Tap createTapWithShops(final Tap tap, Map<Long, Shop> shopMap) {
        final List<Shop> shops = getTapShops(shopMap, tap);
        return Tap.builder().id(tap.id())
                .internalName(tap.internalName())
                .type(tap.type())
                .state(tap.state())
                .serviceTypes(tap.serviceTypes())
                .shopIds(tap.shopIds())
                .shops(shops)
                .startTime(tap.startTime())
                .endTime(tap.endTime())
                .ux(tap.ux())
                .loyalty(tap.loyalty())
                .primaryShop(tap.primaryShop())
                .capping(tap.capping())
                .link(tap.link())
                .build();
    }

    private List<Shop> getTapShops(final Map<Long, Shop> shopMap, final Tap tap) {
        // Ids with no matching shop are dropped; for example, ids [1, 2] with only shop 1 in the
        // map give [shop 1]. A tap with no ids gets an empty list.
        return Observable.from(tap.shopIds()).map(shopMap::get).filter(shop -> shop != null).toList().toBlocking().firstOrDefault(null);
    }
}
