/*
 * Runs an Android Service whose lifecycle work is handed to an injected delegate. onCreate lets
 * the subclass inject the delegate, attaches the service to it and starts it. onStartCommand lets
 * the delegate choose the return code, and onDestroy stops and detaches it. The service cannot be
 * bound.
 */
package com.landano.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import com.landano.LandanoApp;
import com.landano.di.AppComponent;

import javax.inject.Inject;

public abstract class BaseService<S, D extends ServiceDelegate<S>> extends Service {

    @Inject D delegate;

    protected abstract void injectDependencies(AppComponent appComponent);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before attach, because delegate is set only by injection; if it is
        // skipped, delegate stays null.
        injectDependencies(LandanoApp.from(this).appComponent());
        delegate.attach((S) this);
        delegate.onCreate();
    }

    @CallSuper
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int parentCode = super.onStartCommand(intent, flags, startId);
        return delegate.onStartCommand(intent, flags, startId, parentCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
        delegate.detach();
    }

    public D delegate() {
        return delegate;
    }
}
