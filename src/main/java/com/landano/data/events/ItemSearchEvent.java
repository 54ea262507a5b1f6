/*
 * Carries an item search query as a CharSequence. The constructor is private, so instances are
 * created only through newInstance.
 */
package com.landano.data.events;

public class ItemSearchEvent extends BaseEvent {
    public static final String TYPE = "ItemSearchEvent";

    /**
     * Stored as the CharSequence it was given, not converted to a String, so a mutable source
     * stays shared with the event.
     */
    private final CharSequence itemSearchQuery;

    public static ItemSearchEvent newInstance(CharSequence query) {
        return new ItemSearchEvent(query);
    }

    private ItemSearchEvent(CharSequence itemSearchQuery) {
        this.itemSearchQuery = itemSearchQuery;
    }

    public CharSequence query() {
        return itemSearchQuery;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
