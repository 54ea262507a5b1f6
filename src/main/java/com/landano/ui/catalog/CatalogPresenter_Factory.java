/*
 * Dagger factory that builds a new catalog presenter on each get call, pulling the order session
 * and tracking helper from their providers at that moment.
 */
package com.landano.ui.catalog;

import com.landano.components.order.OrderSession;
import com.landano.data.analytics.TrackingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogPresenter_Factory implements Factory<CatalogPresenter> {
    private final Provider<OrderSession> orderSessionProvider;
    private final Provider<TrackingHelper> trackingHelperProvider;

    public CatalogPresenter_Factory(Provider<OrderSession> orderSessionProvider,
                                    Provider<TrackingHelper> trackingHelperProvider) {
        this.orderSessionProvider = orderSessionProvider;
        this.trackingHelperProvider = trackingHelperProvider;
    }

    @Override
    public CatalogPresenter get() {
        // Providers are queried on every call, so whether presenters share a session or helper
        // depends on how those providers are scoped.
        return new CatalogPresenter(orderSessionProvider.get(), trackingHelperProvider.get());
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static CatalogPresenter_Factory create(Provider<OrderSession> orderSessionProvider,
                                                  Provider<TrackingHelper> trackingHelperProvider) {
        return new CatalogPresenter_Factory(orderSessionProvider, trackingHelperProvider);
    }
}
