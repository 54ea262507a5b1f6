package com.landano.ui.add_on_campus_address;

import javax.inject.Inject;

/**
 * The campus search of the on-campus address form: the same list as the campus choice's
 * {@link com.landano.ui.select_campus.CampusAutocompleteAdapter}, injected under this screen's name.
 */
public class CampusAutocompleteAdapter extends com.landano.ui.select_campus.CampusAutocompleteAdapter {
    @Inject
    public CampusAutocompleteAdapter() {
    }
}
