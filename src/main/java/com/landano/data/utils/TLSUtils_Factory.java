/*
 * Dependency-injection factory that creates a new TLSUtils on each get(). create() returns one
 * shared factory instance.
 */
package com.landano.data.utils;

import dagger.internal.Factory;

public final class TLSUtils_Factory implements Factory<TLSUtils> {
  private static final TLSUtils_Factory INSTANCE = new TLSUtils_Factory();

  @Override
  public TLSUtils get() {
    return new TLSUtils();
  }

  public static TLSUtils_Factory create() {
    return INSTANCE;
  }
}
