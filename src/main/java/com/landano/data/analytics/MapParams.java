/*
 * Collects key and value pairs into a HashMap through chained put calls and returns that map from
 * build.
 */
package com.landano.data.analytics;

import java.util.HashMap;
import java.util.Map;

public class MapParams {

    private Map<String, Object> data;

    public MapParams() {
        data = new HashMap<>();
    }

    public static MapParams newInstance() {
        return new MapParams();
    }

    public MapParams put(final String key, final Object object) {
        // A repeated key overwrites the earlier value, and returning this lets calls be chained.
        data.put(key, object);

        return this;
    }

    /**
     * Returns the live map rather than a copy, so a put after build still changes it.
     */
    public Map<String, Object> build() {
        return data;
    }
}
