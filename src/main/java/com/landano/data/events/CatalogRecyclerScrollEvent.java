/*
 * Wraps an RxBinding ViewScrollChangeEvent so that a view's scroll change can travel as an event.
 */
package com.landano.data.events;

import com.jakewharton.rxbinding.view.ViewScrollChangeEvent;

public class CatalogRecyclerScrollEvent extends BaseEvent {
    public static final String TYPE = "CatalogRecyclerScrollEvent";

    private final ViewScrollChangeEvent event;

    public static CatalogRecyclerScrollEvent newInstance(ViewScrollChangeEvent event) {
        return new CatalogRecyclerScrollEvent(event);
    }

    /**
     * The constructor is private, so instances come only from newInstance.
     */
    private CatalogRecyclerScrollEvent(ViewScrollChangeEvent event) {
        this.event = event;
    }

    /**
     * Returns the wrapped scroll event unchanged, including its view and scroll offsets.
     */
    public ViewScrollChangeEvent recyclerScrollEvent() {
        return event;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
