/*
 * Loads the campus list, filters it by the search text and handles picks. On attach it may fetch
 * the list, then wires three view streams: search text combined with the cached list, campus
 * selections and retry clicks. Results go into a BehaviorSubject, which feeds the filter.
 */
package com.landano.ui.campus_list;

import android.text.TextUtils;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import landano.api.model.Campus;
import landano.mvp.Presenter;

public class CampusListPresenter extends Presenter<CampusListView> {

	public static final String TAG = "CampusListPresenter";

	/**
	 * BehaviorSubject keeps the last list, so a new combineLatest subscription gets it at once and
	 * an emit is not missed.
	 */
	private final BehaviorSubject<List<Campus>> campuses = BehaviorSubject.create();

	private final DbHelper dbHelper;
	private final SchedulerProvider scheduler;
	private final TrackingHelper trackingHelper;
	private final ApiHelper apiHelper;

	@Inject
	public CampusListPresenter(DbHelper dbHelper, SchedulerProvider scheduler, TrackingHelper trackingHelper, ApiHelper apiHelper) {
		this.dbHelper = dbHelper;
		this.scheduler = scheduler;
		this.trackingHelper = trackingHelper;
		this.apiHelper = apiHelper;
	}

	@Override public String tag() {
		return TAG;
	}

	@Override protected void onTakeView(CampusListView view) {
		// A load happens only when the view has no items and an empty query; a view that already
		// shows rows is not reloaded.
		if (view.itemsCount() == 0 && TextUtils.isEmpty(view.getSearchQuery())) {
			loadCampuses();
		}
		bindUiEvents();
	}

	private void loadCampuses() {
		// On failure the stack trace is printed and the view shows its retry dialog, and a retry
		// calls this method again.
		addSubscription(apiHelper.campusListWithoutSession()
				.compose(scheduler.apply())
				.compose(LoadingTransformer.apply(view()::toggleLoading))
				.subscribe(campuses::onNext, e -> {
					e.printStackTrace();
					view().showError();
				}));
	}


	private void bindUiEvents() {
		// combineLatest waits until both the text and the list have emitted, then re-filters on
		// each new text or new list.
		addSubscription(Observable.combineLatest(view().campusTextChanges(), campuses.asObservable(), this::applyFilter)
				.subscribe(view()::takeCampusList));

		addSubscription(view().campusSelects().subscribe(this::onCampusSelected));

		addSubscription(view().retryClicks().subscribe(v -> {
			loadCampuses();
		}));
	}

	private void onCampusSelected(Campus campus) {
		trackingHelper.setCampusAttributes(campus.id(), campus.name());
		// Campuses with Android sign-up disabled get the migration dialog instead of being
		// returned.
		if (campus.androidSignupDisabled()) {
			view().showMigrateToGHDialog(campus);
		} else {
			view().resolve(campus);
		}
	}

	/**
	 * Case-insensitive substring match: the query "ox" lowercases to match "Oxford". An empty
	 * query returns the same list unfiltered.
	 */
	private List<Campus> applyFilter(CharSequence charSequence, List<Campus> campuses) {
		if (TextUtils.isEmpty(charSequence)) {
			return campuses;
		}

		// Observable.from over an in-memory list emits synchronously, so toBlocking returns
		// straight away.
		return Observable.from(campuses)
				.filter(campus -> campus.name().toLowerCase().contains(charSequence.toString().toLowerCase()))
				.toList()
				.toBlocking()
				.first();
	}
}
