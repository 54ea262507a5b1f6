/*
 * String constants used as @Named qualifiers for the preference bindings in PrefsModule. They name
 * bindings, not the keys stored in SharedPreferences.
 */
package com.landano.di;

public class PrefsGraph {

    public static final String ON_BOARDING_COMPLETE = "on_boarding_completed_preference";
    public static final String FIRST_ORDER_PLACED = "first_order_placed";
    public static final String DISABLE_LANDANO = "disable_landano";
    public static final String SCHOOL_AFFILAITION = "school_affiliation";

    private PrefsGraph() {
    }
}
