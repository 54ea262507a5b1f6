/*
 * Dagger module that binds a singleton OrderSession and two named integers for order progress: a
 * 20-second timeout and a 3000 ms interval between requests.
 */
package com.landano.di;

import com.landano.components.order.OrderSession;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class OrderModule {

    @Provides
    @Singleton
    public OrderSession provideOrderSession() {
        // The object is created with no arguments, and the @Singleton scope shares one session
        // with every class that injects it.
        return new OrderSession();
    }

    @Provides
    @Named(Graph.ORDER_PROGRESS_TIMEOUT_SECONDS)
    @Singleton
    public int provideOrderProgressTimeoutSeconds() {
        return 20;
    }

    @Provides
    @Named(Graph.ORDER_PROGRESS_REQUEST_INTERVAL_MS)
    @Singleton
    public int provideOrdersIntervalMs() {
        return 3000;
    }
}
