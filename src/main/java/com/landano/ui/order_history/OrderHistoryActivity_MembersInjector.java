/*
 * Wires an adapter into OrderHistoryActivity for Dagger: create wraps a provider in a new
 * injector, and injectMembers hands the provider's result to the static injectAdapter, which
 * writes the field directly, so that field must stay reachable from this package.
 */
package com.landano.ui.order_history;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the adapter field of OrderHistoryActivity, taking it from the provider on each injection.
 */
public final class OrderHistoryActivity_MembersInjector implements MembersInjector<OrderHistoryActivity> {
  private final Provider<OrderHistoryAdapter> adapterProvider;

  public OrderHistoryActivity_MembersInjector(Provider<OrderHistoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<OrderHistoryActivity> create(Provider<OrderHistoryAdapter> adapterProvider) {
    return new OrderHistoryActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(OrderHistoryActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Stores the given adapter as is, null included, replacing any earlier one.
   */
  public static void injectAdapter(OrderHistoryActivity instance, OrderHistoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
