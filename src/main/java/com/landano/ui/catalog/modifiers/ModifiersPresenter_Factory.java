/*
 * Builds a new ModifiersPresenter on each get call. It takes an OrderSession and a TrackingHelper
 * from the providers at that moment, not when the factory is built.
 */
package com.landano.ui.catalog.modifiers;

import com.landano.components.order.OrderSession;
import com.landano.data.analytics.TrackingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifiersPresenter_Factory implements Factory<ModifiersPresenter> {
  private final Provider<OrderSession> orderSessionProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;

  public ModifiersPresenter_Factory(Provider<OrderSession> orderSessionProvider,
                                                         Provider<TrackingHelper> trackingHelperProvider) {
    this.orderSessionProvider = orderSessionProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public ModifiersPresenter get() {
    return new ModifiersPresenter(orderSessionProvider.get(),
        trackingHelperProvider.get()
     );
  }

  /**
   * Static shortcut that wraps the same two providers as the constructor.
   */
  public static ModifiersPresenter_Factory create(Provider<OrderSession> orderSessionProvider,
                                                                   Provider<TrackingHelper> trackingHelperProvider) {
    return new ModifiersPresenter_Factory(orderSessionProvider, trackingHelperProvider);
  }

}
