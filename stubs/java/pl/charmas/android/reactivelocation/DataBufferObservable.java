/*
 * Stand-in for pl.charmas.android.reactivelocation.DataBufferObservable of
 * Android-ReactiveLocation, which no registry here serves at a version that works with support
 * library 28 (RxJava 1).
 */
package pl.charmas.android.reactivelocation;

import com.google.android.gms.common.data.DataBuffer;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public final class DataBufferObservable {

    private DataBufferObservable() {
    }

    /**
     * Emits the buffer's items in order, then completes. The buffer is released when the
     * subscriber unsubscribes, which also happens after completion.
     */
    public static <T> Observable<T> from(final DataBuffer<T> buffer) {
        return Observable.unsafeCreate(subscriber -> {
            subscriber.add(Subscriptions.create(buffer::release));
            for (T item : buffer) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                subscriber.onNext(item);
            }
            subscriber.onCompleted();
        });
    }
}
