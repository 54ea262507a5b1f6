/*
 * Builds a new PrettyTapPeriodMaker on each get, using the context the provider returns at that
 * moment.
 */
package com.landano.ui.taps;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrettyTapPeriodMaker_Factory implements Factory<PrettyTapPeriodMaker> {
  private final Provider<Context> contextProvider;

  public PrettyTapPeriodMaker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrettyTapPeriodMaker get() {  
    return new PrettyTapPeriodMaker(contextProvider.get());
  }

  /**
   * create only wraps the provider; no maker is built until get is called.
   */
  public static PrettyTapPeriodMaker_Factory create(Provider<Context> contextProvider) {  
    return new PrettyTapPeriodMaker_Factory(contextProvider);
  }

  /** Proxies {@link PrettyTapPeriodMaker#PrettyTapPeriodMaker}. */
  public static PrettyTapPeriodMaker newPrettyTapPeriodMaker(Context context) {
    // Public way into the package-private constructor for callers outside this package.
    return new PrettyTapPeriodMaker(context);
  }
}
