/*
 * Drives the school-affiliation screen. When the view is taken, it subscribes to submit clicks and
 * affiliation clicks, and fills the list from the fragment arguments or from an API fetch. The
 * chosen affiliation is kept in schoolAffiliation, where id -1 means nothing has been picked.
 * Submitting a pick records its name for tracking and in a preference, clears the order session's
 * affiliations, and sends the id to the server behind a loading indicator. A successful response
 * posts SelectSchoolAffiliationEvent on the bus.
 */
package com.landano.ui.school_affiliation;

import com.f2prateek.rx.preferences2.Preference;
import com.landano.components.order.OrderSession;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.events.SelectSchoolAffiliationEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import landano.api.LandanoResponse;
import landano.api.model.SchoolAffiliation;
import landano.mvp.Presenter;

public class SchoolAffiliationPresenter extends Presenter<SchoolAffiliationView> {

  public static final String TAG = SchoolAffiliationPresenter.class.getSimpleName();

  private final RxBus bus;
  private final ApiHelper apiHelper;
  private final SchedulerProvider scheduler;
  private final OrderSession orderSession;
  private final TrackingHelper trackingHelper;

  /**
   * Placeholder selection with id -1 and no name. submit checks for that id, and
   * populateAffiliationLayout passes its name as the selected entry.
   */
  private SchoolAffiliation schoolAffiliation = SchoolAffiliation.builder().id(-1).build();

  private final Preference<String> schoolAffiliationPreference;

  @Inject
  public SchoolAffiliationPresenter(RxBus bus, ApiHelper api, SchedulerProvider scheduler, OrderSession orderSession, TrackingHelper trackingHelper, @Named("school_affiliation") Preference<String> schoolAffiliationPreference) {
    this.bus = bus;
    this.apiHelper = api;
    this.scheduler = scheduler;
    this.orderSession = orderSession;
    this.trackingHelper = trackingHelper;
    this.schoolAffiliationPreference = schoolAffiliationPreference;
  }

  @Override protected void onTakeView(SchoolAffiliationView view) {
    // Subscribed before the list is shown, so a tap before any pick reaches submit with the id -1
    // placeholder.
    addSubscription(view.submitClicks().subscribe(this::submit));

    if (view().affiliations() == null) {
      getSchoolAffiliations();
    } else {
      populateAffiliationLayout(view.affiliations());
    }
    addSubscription(view.affiliationClick().subscribe(this::handleAffiliationClick));
  }

  private void getSchoolAffiliations() {
    // Any fetch error is reported only as the generic unexpected error.
    addSubscription(apiHelper.fetchSchoolAffiliationList()
        .compose(scheduler.apply())
        .subscribe(this::setAffiliations,
            e -> view().showUnexpectedError()));
  }

  private void setAffiliations(List<SchoolAffiliation> affiliations) {
    populateAffiliationLayout(affiliations);
  }

  private void submit(Void unused) {
    // Example: opening the screen and tapping next at once finds id -1 and shows the
    // no-affiliation message, with no request sent.
    if (schoolAffiliation.id() == -1) {
      view().showNoAffiliationError();
    } else {
      trackingHelper.setAffiliationAttribute(schoolAffiliation.name());
      // Tracking and the preference are updated before the request is made, so they already hold
      // the new name even if the server call then fails.
      schoolAffiliationPreference.set(schoolAffiliation.name());
      // The session may be null here, so its affiliations are cleared only when one exists.
      if (orderSession != null) {
        orderSession.setAffiliations(null);
      }
      addSubscription(apiHelper.setSchoolAffiliation(schoolAffiliation.id())
              .compose(scheduler.apply())
              .compose(LoadingTransformer.apply(view()::toggleLoading))
              .subscribe(this::handleResponse,
                  e -> handleError()));
    }
  }

  private void handleAffiliationClick(SchoolAffiliation schoolAffiliation) {
    // Only the id and name are copied into a new object, not the clicked instance itself.
    this.schoolAffiliation = SchoolAffiliation.builder().id(schoolAffiliation.id()).name(schoolAffiliation.name()).build();
  }

  private void handleResponse(LandanoResponse landanoResponse) {
    if (!landanoResponse.isSuccessful()) {
      // Failed responses show the server's response text as the error.
      view().showError(landanoResponse.responseString());
    } else {
      bus.post(new SelectSchoolAffiliationEvent());
    }
  }

  private void populateAffiliationLayout(List<SchoolAffiliation> affiliations) {
    // The current selection's name is sent with the list. Before any click, that is the
    // placeholder's name.
    view().populateLayout(affiliations, schoolAffiliation.name());
  }

  private void handleError() {
    view().showUnexpectedError();
  }

  @Override public String tag() {
    return TAG;
  }
}
