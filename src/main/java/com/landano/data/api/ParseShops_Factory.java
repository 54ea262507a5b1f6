/*
 * Stateless Dagger factory: create() always returns one shared factory, and each get() builds a
 * new ParseShops.
 */
package com.landano.data.api;

import dagger.internal.Factory;

public final class ParseShops_Factory implements Factory<ParseShops> {
  private static final ParseShops_Factory INSTANCE = new ParseShops_Factory();

  @Override
  public ParseShops get() {
    return new ParseShops();
  }

  public static ParseShops_Factory create() {
    return INSTANCE;
  }
}
