/*
 * Dagger Factory for the interval between order-progress requests. It yields the module's int,
 * 3000 ms with the shown module, boxed as an Integer.
 */
package com.landano.di;

import dagger.internal.Factory;

public final class OrderModule_ProvideOrdersIntervalMsFactory implements Factory<Integer> {
  private final OrderModule module;

  public OrderModule_ProvideOrdersIntervalMsFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The module returns a primitive int, so the result cannot be null and needs no check.
    return module.provideOrdersIntervalMs();
  }

  public static OrderModule_ProvideOrdersIntervalMsFactory create(OrderModule module) {
    return new OrderModule_ProvideOrdersIntervalMsFactory(module);
  }
}
