/*
 * Dagger Factory for the order-progress timeout. get boxes the module's int into an Integer, which
 * is 20 with the shown module.
 */
package com.landano.di;

import dagger.internal.Factory;

public final class OrderModule_ProvideOrderProgressTimeoutSecondsFactory
    implements Factory<Integer> {
  private final OrderModule module;

  public OrderModule_ProvideOrderProgressTimeoutSecondsFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // There is no null check here because a method that returns a primitive int cannot return
    // null.
    return module.provideOrderProgressTimeoutSeconds();
  }

  public static OrderModule_ProvideOrderProgressTimeoutSecondsFactory create(OrderModule module) {
    return new OrderModule_ProvideOrderProgressTimeoutSecondsFactory(module);
  }
}
