/*
 * Carries the result of loading shops: a ShopsBundle on success, or no bundle on failure. A single
 * shared instance represents every failure.
 */
package com.landano.data.events;

import com.landano.data.api.ShopsBundle;

public class ShopsResponseEvent extends BaseEvent {
    public static final String TYPE = "ShopsResponseEvent";

    private static final ShopsResponseEvent ERROR_INSTANCE = new ShopsResponseEvent(null);

    /**
     * A null bundle maps to the shared error instance, so isSuccessful() returns false for it. Any
     * non-null bundle gets a new event.
     */
    public static ShopsResponseEvent newInstance(ShopsBundle bundle) {
        if (bundle == null) {
            return ERROR_INSTANCE;
        }

        return new ShopsResponseEvent(bundle);
    }

    public static ShopsResponseEvent errorInstance() {
        return ERROR_INSTANCE;
    }

    private final ShopsBundle shopsBundle;

    private ShopsResponseEvent(ShopsBundle shopsBundle) {
        this.shopsBundle = shopsBundle;
    }

    public boolean isSuccessful() {
        return shopsBundle != null;
    }

    /**
     * Returns null whenever isSuccessful() is false.
     */
    public ShopsBundle bundle() {
        return shopsBundle;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
