/*
 * Adapts a Map into an RxJava Func1 that returns the value stored for a ServiceType key, or null
 * when the key is absent.
 */
package com.landano.ui.catalog.segment;

import java.util.Map;

import rx.functions.Func1;

import landano.api.model.ServiceType;

final class CatalogSegmentFragment$$Lambda$2 implements Func1 {
    private final Map map;

    private CatalogSegmentFragment$$Lambda$2(Map map) {
        this.map = map;
    }

    static Func1 get$Lambda(Map map) {
        return new CatalogSegmentFragment$$Lambda$2(map);
    }

    public Object call(Object obj) {
        return this.map.get((ServiceType) obj);
    }
}
