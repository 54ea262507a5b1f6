/*
 * Contract the presenter uses to drive the fragment: Rx streams of user taps, plus calls to show
 * errors, the loading state and the list.
 */
package com.landano.ui.school_affiliation;

import java.util.List;

import rx.Observable;

import landano.api.model.SchoolAffiliation;

public interface SchoolAffiliationView {

  Observable<Void> submitClicks();
  void showError(String errorMessage);
  void showUnexpectedError();
  void toggleLoading(boolean showLoading);

  Observable<SchoolAffiliation> affiliationClick();
  void showNoAffiliationError();
  void populateLayout(List<SchoolAffiliation> affiliations, String selectedAffiliation);
  /**
   * A null result makes the presenter fetch the list from the server.
   */
  List<SchoolAffiliation> affiliations();
}
