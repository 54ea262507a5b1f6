/*
 * Loads school affiliations for the list screen and passes clicks on as the result. On attach it
 * calls super.onTakeView and subscribes to affiliationClick so any click resolves the view. It
 * then fetches the list on the scheduler with the loading screen toggled around it; the list goes
 * to populateLayout and any error to showUnexpectedError.
 */
package com.landano.ui.affiliation_list;

import com.landano.data.api.ApiHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import landano.api.model.SchoolAffiliation;
import landano.mvp.Presenter;

public class SettingsAffiliationListPresenter extends Presenter<SettingsAffiliationListView> {

    public static final String TAG = "SettingsAffiliationListPresenter";
    private final ApiHelper apiHelper;
    private final SchedulerProvider scheduler;

    @Inject
    public SettingsAffiliationListPresenter(ApiHelper apiHelper, SchedulerProvider scheduler) {
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
    }

    @Override
    protected void onTakeView(SettingsAffiliationListView view) {
        super.onTakeView(view);
        // Subscribed before the fetch starts, so the click stream is in place by the time the list
        // appears.
        addSubscription(view.affiliationClick().subscribe(this::handleAffiliationClick));
        getSchoolAffiliations();
    }

    private void getSchoolAffiliations() {
        addSubscription(apiHelper.fetchSchoolAffiliationList()
                        .compose(scheduler.apply())
                        .compose(LoadingTransformer.apply(view()::toggleLoading))
                        .subscribe(affiliations -> view().populateLayout(affiliations), (Throwable err) -> view().showUnexpectedError())
        );
    }

    private void handleAffiliationClick(SchoolAffiliation affiliation) {
        view().resolve(affiliation);
    }

    @Override
    public String tag() {
        return TAG;
    }
}
