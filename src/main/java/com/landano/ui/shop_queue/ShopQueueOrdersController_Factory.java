/*
 * Dagger factory that hands out a new ShopQueueOrdersController on each get(), with no
 * dependencies.
 */
package com.landano.ui.shop_queue;

import dagger.internal.Factory;

public final class ShopQueueOrdersController_Factory implements Factory<ShopQueueOrdersController> {
  /**
   * The factory has no state, so one shared instance serves every create() call.
   */
  private static final ShopQueueOrdersController_Factory INSTANCE = new ShopQueueOrdersController_Factory();

  @Override
  public ShopQueueOrdersController get() {  
    return new ShopQueueOrdersController();
  }

  public static ShopQueueOrdersController_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link ShopQueueOrdersController#ShopQueueOrdersController()}. */
  public static ShopQueueOrdersController newShopQueueOrdersController() {
    return new ShopQueueOrdersController();
  }
}
