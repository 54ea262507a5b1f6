/*
 * Predicate, usable with Observable.filter, that keeps either only club sub totals or only the
 * rest, chosen by the flag given at construction.
 */
package com.landano.ui.checkout;

import rx.functions.Func1;

import landano.api.model.SubTotal;

public class SubTotalFilter implements Func1<SubTotal, Boolean> {
    private final boolean includeClub;

    public static SubTotalFilter clubOnly() {
        return new SubTotalFilter(true);
    }

    public static SubTotalFilter nonClub() {
        return new SubTotalFilter(false);
    }

    public SubTotalFilter(boolean clubOnly) {
        this.includeClub = clubOnly;
    }

    @Override public Boolean call(SubTotal subTotal) {
        Integer type = subTotal.type();
        // An untyped sub total counts as non-club: nonClub() keeps it, clubOnly() drops it.
        if (type == null) {
            return !includeClub;
        }

        // type 2 marks a club sub total
        boolean isClub = type == 2;
        return includeClub == isClub;
    }
}
