/*
 * Contract a campus list screen offers its presenter: streams of search text, campus picks and
 * retry taps, plus calls to show campuses, loading, errors and a migration dialog.
 */
package com.landano.ui.campus_list;

import java.util.List;

import rx.Observable;

import landano.api.model.Campus;

public interface CampusListView {

    Observable<CharSequence> campusTextChanges();

    Observable<Campus> campusSelects();

    Observable<Void> retryClicks();

    void takeCampusList(List<Campus> campuses);

    void showMigrateToGHDialog(Campus campus);

    void showError();

    int itemsCount();

    CharSequence getSearchQuery();

    void resolve(Campus campus);

    void toggleLoading(boolean show);
}
