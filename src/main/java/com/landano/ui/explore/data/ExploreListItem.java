/*
 * Describes one row of the explore search list: either a place prediction or an address search
 * result, told apart by type. The static factories preset the type and copy the source fields.
 * AutoValue_ExploreListItem implements the abstract accessors and the Builder.
 */
package com.landano.ui.explore.data;

import android.support.annotation.Nullable;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.auto.value.AutoValue;

import landano.api.model.AddressSearchResult;
import landano.api.model.Location;

@AutoValue
public abstract class ExploreListItem {

    /**
     * ExploreHelper.getPlaceLocation switches on these two values and throws for any other.
     */
    public static final int TYPE_GOOGLE_RESULT = 1;
    public static final int TYPE_LANDANO_RESULT = 2;

    public static Builder builder() {
        return new AutoValue_ExploreListItem.Builder();
    }

    public static Builder googleResultBuilder() {
        return builder().type(TYPE_GOOGLE_RESULT);
    }

    public static Builder landanoResultBuilder() {
        return builder().type(TYPE_LANDANO_RESULT);
    }

    /**
     * Prediction rows get a secondary name and a place id but no location; the location is fetched
     * later by place id.
     */
    public static ExploreListItem createFromGooglePrediction(AutocompletePrediction src) {
        return googleResultBuilder()
                .displayName(src.getPrimaryText(null).toString())
                .displayNameSecondary(src.getSecondaryText(null).toString())
                .googlePlaceId(src.getPlaceId())
                .build();
    }

    /**
     * Search-result rows carry their location directly and leave googlePlaceId and
     * displayNameSecondary null; a null name throws in the builder.
     */
    public static ExploreListItem createFromSearchResult(AddressSearchResult src) {
        return landanoResultBuilder()
                .displayName(src.name())
                .location(src.location())
                .build();
    }

    public abstract int type();

    @Nullable
    public abstract Location location();

    @Nullable
    public abstract String googlePlaceId();

    public abstract String displayName();

    @Nullable
    public abstract String displayNameSecondary();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder type(int type);

        public abstract Builder location(Location location);

        public abstract Builder googlePlaceId(String placeId);

        public abstract Builder displayName(String displayName);

        public abstract Builder displayNameSecondary(String secondary);

        public abstract ExploreListItem build();
    }
}
