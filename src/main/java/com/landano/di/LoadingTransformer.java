package com.landano.di;

import rx.Observable;
import rx.functions.Action1;

/**
 * Reports the loading state of a stream: true when it is subscribed to, false when it completes
 * or fails. An unsubscription alone reports nothing, so a view that is already gone is not
 * touched. Compose it after the scheduler transformer, so both calls come on the main thread.
 */
public final class LoadingTransformer<T> implements Observable.Transformer<T, T> {

    private final Action1<Boolean> toggleLoading;

    private LoadingTransformer(Action1<Boolean> toggleLoading) {
        this.toggleLoading = toggleLoading;
    }

    public static <T> LoadingTransformer<T> apply(Action1<Boolean> toggleLoading) {
        return new LoadingTransformer<>(toggleLoading);
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable
                .doOnSubscribe(() -> toggleLoading.call(true))
                .doOnTerminate(() -> toggleLoading.call(false));
    }
}
