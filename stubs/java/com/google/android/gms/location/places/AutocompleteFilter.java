/*
 * Stand-in for com.google.android.gms.location.places.AutocompleteFilter of Google Places
 * (play-services-places), which no registry here serves at a version that works with support
 * library 28: which kind of place a prediction may be.
 */
package com.google.android.gms.location.places;

public final class AutocompleteFilter {

    /** Every kind of place. */
    public static final int TYPE_FILTER_NONE = 0;
    /** Street addresses only. */
    public static final int TYPE_FILTER_ADDRESS = 2;

    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    public static final class Builder {
        private int typeFilter = TYPE_FILTER_NONE;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
