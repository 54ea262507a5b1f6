/*
 * Supplies LoyaltyHelper for injection: create returns one shared factory, while each get call
 * builds a new stateless helper.
 */
package com.landano.ui.loyalty;

import dagger.internal.Factory;

public final class LoyaltyHelper_Factory implements Factory<LoyaltyHelper> {
  private static final LoyaltyHelper_Factory INSTANCE = new LoyaltyHelper_Factory();

  @Override
  public LoyaltyHelper get() {
    return new LoyaltyHelper();
  }

  public static LoyaltyHelper_Factory create() {
    return INSTANCE;
  }
}
