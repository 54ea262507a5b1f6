/*
 * Carries one boolean selection state, fixed at construction and read back through isSelected().
 */
package com.landano.data.events;

public class TapsTabSelectionEvent extends BaseEvent {
    public static final String TYPE = "TapsTabSelectionEvent";
    private final boolean isSelected;

    public TapsTabSelectionEvent(final boolean status) {
        isSelected = status;
    }

    @Override
    public String type() {
        return TYPE;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
