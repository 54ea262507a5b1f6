/*
 * Carries a boolean refreshing state for shops, backed by exactly two shared immutable instances.
 */
package com.landano.data.events;

public class ShopsToggleRefreshEvent extends BaseEvent {
    public static final String TYPE = "ShopsToggleRefreshEvent";


    private static final ShopsToggleRefreshEvent FALSE_INSTANCE = new ShopsToggleRefreshEvent(false);
    private static final ShopsToggleRefreshEvent TRUE_INSTANCE = new ShopsToggleRefreshEvent(true);

    /**
     * Returns one of the two cached instances. For example, toggle(true) always yields
     * TRUE_INSTANCE, so no object is allocated per call and identity comparison works.
     */
    public static ShopsToggleRefreshEvent toggle(boolean status) {
        return status ? TRUE_INSTANCE : FALSE_INSTANCE;
    }

    private final boolean isRefreshing;

    private ShopsToggleRefreshEvent(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
