/*
 * Dagger factory whose get() builds a new TendersAdapter on each call, while create() always
 * returns one shared factory.
 */
package com.landano.ui.payment_methods_list;

import dagger.internal.Factory;

public final class TendersAdapter_Factory implements Factory<TendersAdapter> {
  private static final TendersAdapter_Factory INSTANCE = new TendersAdapter_Factory();

  @Override
  public TendersAdapter get() {
    return new TendersAdapter();
  }

  public static TendersAdapter_Factory create() {
    return INSTANCE;
  }
}
