/*
 * Dagger factory for ShopQueuePresenter that holds one provider per constructor dependency and
 * builds a new presenter on each get().
 */
package com.landano.ui.shop_queue;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.shop_queue_orders.ShopQueueService;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class ShopQueuePresenter_Factory implements Factory<ShopQueuePresenter> {
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;
  private final Provider<Timber.Tree> timberProvider;
  private final Provider<ShopQueueService> shopQueueServiceProvider;

  public ShopQueuePresenter_Factory(Provider<SchedulerProvider> schedulerProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<Timber.Tree> timberProvider, Provider<ShopQueueService> shopQueueServiceProvider) {  
    this.schedulerProvider = schedulerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.timberProvider = timberProvider;
    this.shopQueueServiceProvider = shopQueueServiceProvider;
  }

  @Override
  public ShopQueuePresenter get() {  
    // Each call asks every provider again, so whether dependencies are shared depends on how those
    // providers are scoped.
    return new ShopQueuePresenter(schedulerProvider.get(), trackingHelperProvider.get(), timberProvider.get(), shopQueueServiceProvider.get());
  }

  /**
   * Unlike the factories without dependencies, each call wraps the given providers in a new
   * factory.
   */
  public static ShopQueuePresenter_Factory create(Provider<SchedulerProvider> schedulerProvider, Provider<TrackingHelper> trackingHelperProvider, Provider<Timber.Tree> timberProvider, Provider<ShopQueueService> shopQueueServiceProvider) {
    return new ShopQueuePresenter_Factory(schedulerProvider, trackingHelperProvider, timberProvider, shopQueueServiceProvider);
  }
}
