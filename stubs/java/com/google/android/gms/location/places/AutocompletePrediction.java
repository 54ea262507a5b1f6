/*
 * Stand-in for com.google.android.gms.location.places.AutocompletePrediction of Google Places
 * (play-services-places), which no registry here serves at a version that works with support
 * library 28: one place suggested for a typed query.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public interface AutocompletePrediction {

    /** The place's name or street line; the parts that matched the query carry matchStyle. */
    CharSequence getPrimaryText(CharacterStyle matchStyle);

    /** The rest of the description, such as the city; matched parts carry matchStyle. */
    CharSequence getSecondaryText(CharacterStyle matchStyle);

    /** Primary and secondary text joined by ", "; matched parts carry matchStyle. */
    CharSequence getFullText(CharacterStyle matchStyle);

    String getPlaceId();
}
