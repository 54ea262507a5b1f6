/*
 * Stand-in for the rxtuples library (com.pacoworks:rxtuples), which no registry here serves at a
 * version that works with support library 28. Only the factories the app calls: RxJava 1 zip /
 * combineLatest functions that build org.javatuples tuples.
 */
package com.pacoworks.rxtuples;

import org.javatuples.Pair;
import org.javatuples.Triplet;

import rx.functions.Func2;
import rx.functions.Func3;

public final class RxTuples {

    private RxTuples() {
    }

    /** Pairs the two values, first one at index 0. */
    public static <A, B> Func2<A, B, Pair<A, B>> toPair() {
        return new Func2<A, B, Pair<A, B>>() {
            @Override
            public Pair<A, B> call(A a, B b) {
                return Pair.with(a, b);
            }
        };
    }

    /** Puts the three values into a triplet, in argument order. */
    public static <A, B, C> Func3<A, B, C, Triplet<A, B, C>> toTriplet() {
        return new Func3<A, B, C, Triplet<A, B, C>>() {
            @Override
            public Triplet<A, B, C> call(A a, B b, C c) {
                return Triplet.with(a, b, c);
            }
        };
    }

    /** Grows a pair by a third value: (a, b) and c give (a, b, c). */
    public static <A, B, C> Func2<Pair<A, B>, C, Triplet<A, B, C>> toTripletFromPair() {
        return new Func2<Pair<A, B>, C, Triplet<A, B, C>>() {
            @Override
            public Triplet<A, B, C> call(Pair<A, B> pair, C c) {
                return Triplet.with(pair.getValue0(), pair.getValue1(), c);
            }
        };
    }
}
