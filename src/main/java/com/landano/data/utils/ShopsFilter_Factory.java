package com.landano.data.utils;

import dagger.internal.Factory;

public final class ShopsFilter_Factory implements Factory<ShopsFilter> {
  /**
   * One shared factory; get() returns a new ShopsFilter each time.
   */
  private static final ShopsFilter_Factory INSTANCE = new ShopsFilter_Factory();

  @Override
  public ShopsFilter get() {
    return new ShopsFilter();
  }

  public static ShopsFilter_Factory create() {
    return INSTANCE;
  }
}
