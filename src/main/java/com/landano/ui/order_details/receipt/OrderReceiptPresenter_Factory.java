/*
 * Dagger factory that builds a new OrderReceiptPresenter on each get(). It pulls each dependency
 * from its provider at that moment, not when the factory is constructed. create() is the static
 * entry point that wires in the three providers.
 */
package com.landano.ui.order_details.receipt;

import com.landano.data.RxBus;
import com.landano.data.api.ApiHelper;
import com.landano.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReceiptPresenter_Factory implements Factory<OrderReceiptPresenter> {
  private final Provider<ApiHelper> apiHelperProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<RxBus> busProvider;

  public OrderReceiptPresenter_Factory(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RxBus> busProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public OrderReceiptPresenter get() {
    // Providers are resolved on every call, so whether the dependencies are shared depends on
    // those providers.
    return new OrderReceiptPresenter(apiHelperProvider.get(), schedulerProvider.get(), busProvider.get());
  }

  public static OrderReceiptPresenter_Factory create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RxBus> busProvider) {
    return new OrderReceiptPresenter_Factory(apiHelperProvider, schedulerProvider, busProvider);
  }
}
