/*
 * Final class that hands a list of catalog Item objects to its receivers. The list reference is
 * shared as passed in, not copied.
 */
package com.landano.data.events;

import java.util.List;

import landano.api.model.catalog.Item;

public final class CatalogPublishEvent extends BaseEvent {
    public static final String TYPE = "CatalogPublishEvent";

    private final List<Item> nodes;

    public CatalogPublishEvent(List<Item> nodes) {
        this.nodes = nodes;
    }

    public List<Item> nodes() {
        return nodes;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
