/*
 * Lists what SelectCampusPresenter needs from its screen: input streams and the adapter to read,
 * display operations to call, and the campus and context the screen supplies.
 */
package com.landano.ui.select_campus;

import android.content.Context;

import java.util.List;

import rx.Observable;

import landano.api.model.Campus;

public interface SelectCampusView {
  CampusAutocompleteAdapter campusAdapter();
  Observable<CharSequence> campusTextChanges();
  void toggleProgress(boolean toggle);
  void autoSelectCampus(Campus campus);
  void setCampuses(List<Campus> items);
  void showUnexpectedError();
  Campus closestCampus();
  Context getAppContext();
  void hideKeyboard();
}
