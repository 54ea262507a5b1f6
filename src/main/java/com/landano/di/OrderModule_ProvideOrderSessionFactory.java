/*
 * Dagger Factory for OrderSession. Every get calls OrderModule.provideOrderSession, so the factory
 * by itself creates a new session on each call.
 */
package com.landano.di;

import com.landano.components.order.OrderSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModule_ProvideOrderSessionFactory implements Factory<OrderSession> {
  private final OrderModule module;

  public OrderModule_ProvideOrderSessionFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public OrderSession get() {
    // This throws NullPointerException with this message if the module ever returns null, which
    // keeps the non-null contract of the binding.
    return Preconditions.checkNotNull(
        module.provideOrderSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderModule_ProvideOrderSessionFactory create(OrderModule module) {
    return new OrderModule_ProvideOrderSessionFactory(module);
  }

  /**
   * Static shortcut that calls the given module instance directly, with the same null check as
   * get.
   */
  public static OrderSession proxyProvideOrderSession(OrderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
