/*
 * Event bus over one serialized PublishSubject. post may be called from several threads, and
 * subscribers receive only events posted after they subscribe.
 */
package com.landano.data;

import com.landano.data.events.BaseEvent;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private final Subject<BaseEvent, BaseEvent> bus = new SerializedSubject<>(PublishSubject.<BaseEvent>create());

    public void post(BaseEvent event) {
        bus.onNext(event);
    }

    public Observable<BaseEvent> stream() {
        return bus;
    }

    /**
     * Returns the stream of events for the given generic type T without loosing generic types.
     */
    public <T extends BaseEvent> Observable<T> forEvent(Class<T> clazz, final String type) {
        // The cast is unchecked, so callers must pair each type string with the class its events
        // really have.
        return stream()
                .filter(input -> input.type().equals(type))
                .map(input -> (T) input)
                .onBackpressureBuffer();
    }

}
