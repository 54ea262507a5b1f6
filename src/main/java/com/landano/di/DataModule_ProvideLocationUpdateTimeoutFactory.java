/*
 * Passes DataModule's location update timeout to Dagger as a Factory<Long>, with a static proxy
 * that returns the primitive long for callers that hold the module.
 */
package com.landano.di;

import dagger.internal.Factory;

public final class DataModule_ProvideLocationUpdateTimeoutFactory implements Factory<Long> {
  private final DataModule module;

  public DataModule_ProvideLocationUpdateTimeoutFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // No null check is made here, unlike the object-typed factories in this package, and the
    // module is asked again on every call.
    return module.provideLocationUpdateTimeout();
  }

  public static DataModule_ProvideLocationUpdateTimeoutFactory create(DataModule module) {
    return new DataModule_ProvideLocationUpdateTimeoutFactory(module);
  }

  /** Proxies {@link DataModule#provideLocationUpdateTimeout()}. */
  public static long proxyProvideLocationUpdateTimeout(DataModule instance) {
    return instance.provideLocationUpdateTimeout();
  }
}
