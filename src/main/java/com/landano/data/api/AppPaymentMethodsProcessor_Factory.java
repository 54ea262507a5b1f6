/*
 * Provides new AppPaymentMethodsProcessor instances. Because the factory has no dependencies, one
 * shared factory instance serves every caller.
 */
package com.landano.data.api;

import dagger.internal.Factory;

public final class AppPaymentMethodsProcessor_Factory implements Factory<AppPaymentMethodsProcessor> {
  private static final AppPaymentMethodsProcessor_Factory INSTANCE =
      new AppPaymentMethodsProcessor_Factory();

  @Override
  public AppPaymentMethodsProcessor get() {
    return new AppPaymentMethodsProcessor();
  }

  /**
   * Returns the shared factory instead of creating a new one.
   */
  public static AppPaymentMethodsProcessor_Factory create() {
    return INSTANCE;
  }
}
