/*
 * Drives a tap list screen by combining two cached streams: the loaded taps and the ids of taps
 * already seen. Each combination goes to the view's controller, and the unseen count is posted on
 * the bus as a badge update. Taps arrive through refresh events and are filtered to those listing
 * the taps screen. Seen ids are read from the database when the view is taken and again each time
 * the tab is left. Selecting the tab stores the current taps as seen.
 */
package com.landano.ui.taps;

import com.pacoworks.rxtuples.RxTuples;
import com.landano.data.RxBus;
import com.landano.data.api.taps.Tap;
import com.landano.data.db.DbHelper;
import com.landano.data.events.TapsBadgeUpdateEvent;
import com.landano.data.events.TapsRequestRefreshEvent;
import com.landano.data.events.TapsTabSelectionEvent;
import com.landano.di.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import org.javatuples.Pair;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import landano.mvp.Presenter;

import timber.log.Timber;

public class TapListPresenter extends Presenter<TapListView> {

    public static final String TAG = "TapListPresenter";
    private final DbHelper dbHelper;
    private final RxBus bus;
    private final SchedulerProvider scheduler;
    private final Timber.Tree timber;
    /**
     * BehaviorSubjects replay their latest value, so combineLatest below emits only once both a
     * tap list and a seen-id list exist, and again whenever either changes.
     */
    private final BehaviorSubject<List<Tap>> tapsSubject = BehaviorSubject.create();
    private final BehaviorSubject<List<String>> seenTapIds = BehaviorSubject.create();

    @Inject
    public TapListPresenter(DbHelper dbHelper, RxBus bus, SchedulerProvider scheduler, Timber.Tree timber) {
        this.dbHelper = dbHelper;
        this.bus = bus;
        this.scheduler = scheduler;
        this.timber = timber;
    }

    @Override
    protected void onTakeView(TapListView tapListView) {
        addSubscription(Observable.combineLatest(tapsSubject, seenTapIds,
                RxTuples.toPair())
                .compose(scheduler.apply())
                .subscribe(this::publishTaps));

        addSubscription(dbHelper.seenTapIds().take(1)
                .compose(scheduler.apply())
                .subscribe(seenTapIds::onNext));

        // This acts only once taps have loaded, since getValue would give null before that.
        addSubscription(bus.forEvent(TapsTabSelectionEvent.class, TapsTabSelectionEvent.TYPE)
                .filter(TapsTabSelectionEvent::isSelected)
                .filter(_void -> tapsSubject.hasValue())
                .flatMap(_void -> dbHelper.insertSeenTaps(tapsSubject.getValue()))
                .compose(scheduler.apply())
                .subscribe());

        // Re-reading seen ids after leaving the tab re-runs publishTaps, so the badge count drops
        // for taps stored on selection.
        addSubscription(bus.forEvent(TapsTabSelectionEvent.class, TapsTabSelectionEvent.TYPE)
                .filter(tapsTabSelectionEvent -> !tapsTabSelectionEvent.isSelected())
                .flatMap(_event -> dbHelper.seenTapIds().take(1))
                .subscribe(seenTapIds::onNext));

        addSubscription(bus.forEvent(TapsRequestRefreshEvent.class, TapsRequestRefreshEvent.TYPE)
                .compose(scheduler.apply())
                .subscribe(this::getTaps));
    }

    /**
     * Errors from the event's tap stream show the error view and are logged without reaching
     * tapsSubject, so the last good list stays published.
     */
    private void getTaps(TapsRequestRefreshEvent event) {
        view().toggleError(false);
        view().toggleLoading(false);
        addSubscription(event.getTaps()
                .map(this::filterTapsScreen)
                .subscribe(tapsSubject::onNext, throwable -> {
                    view().toggleError(true);
                    timber.e(throwable, "Unable to load taps");
                }));
    }

    /**
     * The filtering runs synchronously over an in-memory list, and the blocking first() returns
     * the filtered list, which is empty if no tap lists the taps screen.
     */
    private List<Tap> filterTapsScreen(List<Tap> taps) {
        return Observable.from(taps)
                .filter(tap -> tap.ux().screens().contains(Tap.TAPS_SCREEN))
                .toList()
                .toBlocking()
                .first();
    }

    private void publishTaps(Pair<List<Tap>, List<String>> pair) {
        List<Tap> taps = pair.getValue0();
        List<String> seenIds = pair.getValue1();
        view().controller().setData(taps, seenIds);
        // Example: taps with ids a, b, c and seen ids [a] give a count of 2, posted as a
        // TapsBadgeUpdateEvent.
        addSubscription(Observable.from(taps)
                .map(Tap::id).filter(id -> !seenIds.contains(id))
                .count()
                .map(TapsBadgeUpdateEvent::new)
                .subscribe(bus::post));
    }


    @Override
    public String tag() {
        return TAG;
    }

}
