/*
 * Screen operations SettingsAffiliationListPresenter calls: error and loading display, list
 * population, the click stream, and resolve, which hands back the chosen affiliation.
 */
package com.landano.ui.affiliation_list;

import java.util.List;

import rx.Observable;

import landano.api.model.SchoolAffiliation;

public interface SettingsAffiliationListView {

    void showUnexpectedError();

    void toggleLoading(boolean isLoading);

    Observable<SchoolAffiliation> affiliationClick();

    void populateLayout(List<SchoolAffiliation> affiliations);

    void resolve(SchoolAffiliation affiliation);
}
