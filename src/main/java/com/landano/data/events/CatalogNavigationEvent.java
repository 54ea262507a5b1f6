/*
 * Carries a list of integers as a catalog path. The list reference is stored and returned exactly
 * as given, without copying.
 */
package com.landano.data.events;

import java.util.List;

public class CatalogNavigationEvent extends BaseEvent {
    public static final String TYPE = "CatalogNavigationEvent";

    private final List<Integer> path;

    public CatalogNavigationEvent(List<Integer> path) {
        this.path = path;
    }

    public List<Integer> path() {
        return path;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
