/*
 * Dependency-injection factory that creates a new CatalogItemFilter on each get(). create() always
 * returns the same shared factory instance.
 */
package com.landano.data.utils;

import dagger.internal.Factory;

public final class CatalogItemFilter_Factory implements Factory<CatalogItemFilter> {
  private static final CatalogItemFilter_Factory INSTANCE = new CatalogItemFilter_Factory();

  @Override
  public CatalogItemFilter get() {
    return new CatalogItemFilter();
  }

  public static CatalogItemFilter_Factory create() {
    return INSTANCE;
  }
}
