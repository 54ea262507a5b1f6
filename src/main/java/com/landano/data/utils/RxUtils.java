package com.landano.data.utils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RxUtils {

    /**
     * No public constructor for RxUtils class. Static methods only.
     */
    private RxUtils() {
        throw new RuntimeException("No Instance jojo!");
    }

    public static <R, T> List<R> mapIterable(Iterable<T> input, Func1<T, R> function) {
        // Blocks until the whole input is mapped. Order is kept, and empty input gives an empty
        // list.
        return Observable.from(input).map(function).toList().toBlocking().first();
    }
}
