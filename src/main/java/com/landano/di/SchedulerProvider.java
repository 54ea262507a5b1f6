package com.landano.di;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Decides where a stream does its work and where its results are delivered. Streams are put on
 * their threads with {@code observable.compose(schedulerProvider.apply())}.
 */
public interface SchedulerProvider {

    /**
     * Subscribes on the io scheduler and delivers on the Android main thread. ApiModule provides
     * this one as the app-wide instance.
     */
    SchedulerProvider IO_MAIN = new SchedulerProvider() {
        @Override
        public <T> Observable.Transformer<T, T> apply() {
            return observable -> observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    <T> Observable.Transformer<T, T> apply();
}
