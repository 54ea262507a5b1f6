/*
 * Runs the campus picker logic for a SelectCampusView. When a view is attached, it suggests a
 * campus, either the one passed in or the database campus closest to the last known location. It
 * also wires the text field to a local database search whose results fill the list. Clicking a
 * campus fetches that campus's card form fields from the API, then records analytics and posts an
 * add event on the bus carrying both. Subscriptions are registered through addSubscription, and
 * the lookups and the API call pass through the scheduler provider's transformer.
 */
package com.landano.ui.select_campus;

import com.pacoworks.rxtuples.RxTuples;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.data.events.SelectCampusEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import org.javatuples.Pair;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import landano.api.model.Campus;
import landano.api.model.CardFormField;
import landano.api.model.Location;
import landano.mvp.Presenter;

public class SelectCampusPresenter extends Presenter<SelectCampusView> {

  public static final String TAG = SelectCampusPresenter.class.getSimpleName();

  private final RxBus bus;
  private final ApiHelper apiHelper;
  private final DbHelper dbHelper;
  private final SchedulerProvider schedulerProvider;
  /**
   * Relays the view's text changes. Downstream chains subscribe here, so the view's observable has
   * one subscriber. It keeps the latest text, since the search subscribes later, on the io
   * scheduler, than the view emits its current text.
   */
  private final BehaviorSubject<CharSequence> campusTextChanges = BehaviorSubject.create();
  private final ReactiveLocationProvider locationProvider;
  private final TrackingHelper trackingHelper;

  @Inject
  public SelectCampusPresenter(RxBus bus,
                               ApiHelper apiHelper,
                               DbHelper dbHelper,
                               SchedulerProvider schedulerProvider,
                               ReactiveLocationProvider locationProvider,
                               TrackingHelper trackingHelper) {
    this.bus = bus;
    this.apiHelper = apiHelper;
    this.dbHelper = dbHelper;
    this.schedulerProvider = schedulerProvider;
    this.locationProvider = locationProvider;
    this.trackingHelper = trackingHelper;
  }

  @Override
  protected void onTakeView(SelectCampusView view) {
    autoSelectCampus();
    initAutocomplete();
  }

  private void autoSelectCampus() {
    addSubscription(
        closestCampus()
            .compose(schedulerProvider.apply())
            .subscribe(campus -> {
              // A null result, or any error from the location or database lookup, leaves the hint
              // untouched.
              if (campus != null) view().autoSelectCampus(campus);
            }, e -> {}));
  }

  private Observable<Campus> closestCampus() {
    // A campus passed in through the view takes priority, and the location lookup runs only when
    // it is absent.
    if (view().closestCampus() != null) {
      return Observable.just(view().closestCampus());
    }
    return locationProvider
        .getLastKnownLocation()
        .map(Location::fromAndroidLocation)
        .flatMap(dbHelper::fetchClosestCampus);
  }

  private void initAutocomplete() {
    Observable<CharSequence> observable = view().campusTextChanges();
    addSubscription(observable.subscribe(campusTextChanges::onNext));

    Observable<String> campusQuery = campusTextChanges.map(CharSequence::toString);

    // switchMap runs a search for every text change, the empty initial text included, and drops
    // the previous one, so the list shows only the latest query's results.
    Observable<List<Campus>> autocompleteResults = campusQuery
        .switchMap(dbHelper::searchCampus)
        .compose(schedulerProvider.apply());

    addSubscription(autocompleteResults.subscribe(view()::setCampuses));

    Observable<Campus> clickedCampus = view().campusAdapter().itemClicks();
    addSubscription(clickedCampus.subscribe(this::submit));
  }

  private void submit(Campus campus) {
    // zipWith pairs the card form field list with the clicked campus, so the handler receives both
    // without the campus being kept in a field. Observable.just emits once, so only the first list
    // is passed on.
    Observable<Pair<List<CardFormField>, Campus>> observable = apiHelper
        .fetchCardFormFieldsForCampus(campus.id())
        .zipWith(Observable.just(campus), RxTuples.toPair())
        .compose(schedulerProvider.apply());

    addSubscription(observable
        .compose(LoadingTransformer.apply(view()::toggleProgress))
        .subscribe(this::handleAddCampusCard, e -> view().showUnexpectedError())
    );
    // The keyboard is hidden right away, before the request completes or fails.
    view().hideKeyboard();
  }

  private void handleAddCampusCard(Pair<List<CardFormField>, Campus> pair) {
    List<CardFormField> fields = pair.getValue0();
    Campus campus = pair.getValue1();

    // Analytics are recorded only after the fields arrive successfully, and before the event is
    // posted.
    trackingHelper.setCampusAttributes(campus.id(), campus.name());
    trackingHelper.completedRegistration(view().getAppContext(), campus.name());

    // Subscribers on the bus receive the campus together with its form fields, and this presenter
    // does not navigate itself.
    bus.post(SelectCampusEvent.add(campus, fields));
  }

  @Override
  public String tag() {
    return TAG;
  }
}
