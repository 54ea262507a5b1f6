package com.landano.ui.main;

import android.support.annotation.Nullable;

import landano.api.model.Location;

/**
 * A location for the shop list together with the title shown for it in the action bar: a campus
 * name, a saved place title or a reverse-geocoded address.
 */
public final class LocationWithMetaData {
    private final Location location;
    @Nullable
    private final String actionbarTitle;

    public LocationWithMetaData(Location location, @Nullable String actionbarTitle) {
        this.location = location;
        this.actionbarTitle = actionbarTitle;
    }

    public Location location() {
        return location;
    }

    @Nullable
    public String actionbarTitle() {
        return actionbarTitle;
    }
}
