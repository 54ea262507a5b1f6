/*
 * An immutable pair of a rating reason and its new checked state, sent when the user ticks or
 * clears a reason box.
 */
package com.landano.ui.shop_rating;

import landano.api.model.RatingReason;

public class ReasonCheckedEvent {

    private final RatingReason reason;
    private final boolean isChecked;

    public ReasonCheckedEvent(RatingReason reason, boolean isChecked) {
        this.reason = reason;
        this.isChecked = isChecked;
    }

    public RatingReason reason() {
        return reason;
    }

    public boolean isChecked() {
        return isChecked;
    }

}
