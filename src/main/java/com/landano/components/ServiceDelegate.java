/*
 * Holds a service reference and one delegate's Rx subscriptions between attach and detach.
 * Subclasses implement the lifecycle callbacks and register their work through addSubscription, so
 * that detach can stop it.
 */
package com.landano.components;

import android.content.Intent;

import com.landano.di.AppComponent;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class ServiceDelegate<S> {
    private S service;
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    protected abstract void injectDependencies(AppComponent appComponent);

    protected abstract void onCreate();

    protected abstract void onDestroy();

    protected abstract int onStartCommand(Intent intent, int flags, int startId, int parentCode);

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public final void attach(S service) {
        this.service = service;
    }

    public final void detach() {
        // clear unsubscribes every added subscription but keeps the composite usable, so the
        // delegate can be attached again.
        subscriptions.clear();
        this.service = null;
    }

    public S service() {
        return service;
    }
}
