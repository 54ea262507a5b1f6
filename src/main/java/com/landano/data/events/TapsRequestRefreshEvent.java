/*
 * Carries a list of Tap objects.
 */
package com.landano.data.events;

import com.landano.data.api.taps.Tap;

import java.util.List;

import rx.Observable;

public class TapsRequestRefreshEvent extends BaseEvent {
    public static final String TYPE = "TapsRequestRefreshEvent";
    private final List<Tap> taps;

    public TapsRequestRefreshEvent(final List<Tap> taps) {
        this.taps = taps;
    }

    /**
     * Wraps the stored list in an Observable that emits it once and then completes. Each call
     * builds a new Observable over the same list reference.
     */
    public Observable<List<Tap>> getTaps() {
        return Observable.just(taps);
    }

    @Override
    public String type() {
        return TYPE;
    }
}
