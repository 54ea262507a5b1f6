/*
 * Builds one view per collection item and adds it to a parent. attach inflates each view through
 * the caller's function, lets the Binder fill it from the item, then appends it, in the
 * collection's iteration order.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

import rx.functions.Func1;

public class ViewFactory<T> {

    public interface Binder<T> {
        void bind(View view, T instance);
    }

    private final Binder<T> binder;

    public static <T> ViewFactory<T> with(Binder<T> binder){
        return new ViewFactory<>(binder);
    }

    private ViewFactory(Binder<T> binder) {
        this.binder = binder;
    }

    public void attach(Context context, Collection<T> collection, ViewGroup viewGroup, Func1<LayoutInflater, View> inflateFunc){
        LayoutInflater inflater = LayoutInflater.from(context);
        // An empty collection adds nothing; new views go after any children the group already has.
        for(T item : collection) {
            View newView = inflateFunc.call(inflater);
            binder.bind(newView, item);
            viewGroup.addView(newView);
        }
    }
}
