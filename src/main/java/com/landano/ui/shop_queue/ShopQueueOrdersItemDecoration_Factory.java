/*
 * Dagger factory that builds a new ShopQueueOrdersItemDecoration on each get(); its one shared
 * instance comes from create().
 */
package com.landano.ui.shop_queue;

import dagger.internal.Factory;

public final class ShopQueueOrdersItemDecoration_Factory implements Factory<ShopQueueOrdersItemDecoration> {
  private static final ShopQueueOrdersItemDecoration_Factory INSTANCE = new ShopQueueOrdersItemDecoration_Factory();

  @Override
  public ShopQueueOrdersItemDecoration get() {  
    return new ShopQueueOrdersItemDecoration();
  }

  public static ShopQueueOrdersItemDecoration_Factory create() {
    return INSTANCE;
  }
}
