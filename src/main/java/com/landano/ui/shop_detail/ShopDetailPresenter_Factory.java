/*
 * Builds ShopDetailPresenter instances for Dagger. It holds one provider per constructor argument,
 * and on each get() it pulls a value from every provider and passes them in. create is a static
 * shorthand for the constructor.
 */
package com.landano.ui.shop_detail;

import com.landano.components.order.OrderSession;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDetailPresenter_Factory implements Factory<ShopDetailPresenter> {
  private final Provider<OrderSession> orderSessionProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<RxBus> busProvider;

  public ShopDetailPresenter_Factory(Provider<OrderSession> orderSessionProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<RxBus> busProvider) {
    this.orderSessionProvider = orderSessionProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ShopDetailPresenter get() {
    // Argument order must match the presenter constructor: order session, tracking helper, bus.
    // Each call returns a new presenter.
    return new ShopDetailPresenter(orderSessionProvider.get(), trackingHelperProvider.get(), busProvider.get());
  }

  public static ShopDetailPresenter_Factory create(Provider<OrderSession> orderSessionProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<RxBus> busProvider) {
    return new ShopDetailPresenter_Factory(orderSessionProvider, trackingHelperProvider, busProvider);
  }
}
