/*
 * Injects the activity's controller and item decoration from two providers. injectMembers takes
 * one instance from each provider per call and assigns it to the activity's package-private
 * fields. The static inject methods let each field be set on its own. Both fields must be set
 * before initRecycler reads them.
 */
package com.landano.ui.shop_queue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopQueueActivity_MembersInjector implements MembersInjector<ShopQueueActivity> {
  private final Provider<ShopQueueOrdersController> controllerProvider;

  private final Provider<ShopQueueOrdersItemDecoration> itemDecorationProvider;

  public ShopQueueActivity_MembersInjector(
      Provider<ShopQueueOrdersController> controllerProvider,
      Provider<ShopQueueOrdersItemDecoration> itemDecorationProvider) {
    this.controllerProvider = controllerProvider;
    this.itemDecorationProvider = itemDecorationProvider;
  }

  public static MembersInjector<ShopQueueActivity> create(
      Provider<ShopQueueOrdersController> controllerProvider,
      Provider<ShopQueueOrdersItemDecoration> itemDecorationProvider) {
    return new ShopQueueActivity_MembersInjector(controllerProvider, itemDecorationProvider);
  }

  @Override
  public void injectMembers(ShopQueueActivity instance) {
    // get is called on every injection, so whether instances are shared is decided by the
    // providers.
    injectController(instance, controllerProvider.get());
    injectItemDecoration(instance, itemDecorationProvider.get());
  }

  public static void injectController(ShopQueueActivity instance, Object controller) {
    instance.controller = (ShopQueueOrdersController) controller;
  }

  public static void injectItemDecoration(ShopQueueActivity instance, ShopQueueOrdersItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
