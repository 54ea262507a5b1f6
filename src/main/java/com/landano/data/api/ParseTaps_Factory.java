/*
 * Stateless Dagger factory: create() always returns one shared factory, and each get() builds a
 * new ParseTaps.
 */
package com.landano.data.api;

import dagger.internal.Factory;

public final class ParseTaps_Factory implements Factory<ParseTaps> {
  private static final ParseTaps_Factory INSTANCE = new ParseTaps_Factory();

  @Override
  public ParseTaps get() {
    return new ParseTaps();
  }

  public static ParseTaps_Factory create() {
    return INSTANCE;
  }
}
