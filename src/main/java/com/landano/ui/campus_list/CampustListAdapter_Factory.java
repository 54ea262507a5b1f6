/*
 * Dagger factory that hands out one shared instance of itself, while each get call builds a new
 * adapter with no dependencies.
 */
package com.landano.ui.campus_list;

import dagger.internal.Factory;

public final class CampustListAdapter_Factory implements Factory<CampustListAdapter> {
  private static final CampustListAdapter_Factory INSTANCE = new CampustListAdapter_Factory();

  @Override
  public CampustListAdapter get() {
    return new CampustListAdapter();
  }

  public static CampustListAdapter_Factory create() {
    return INSTANCE;
  }
}
