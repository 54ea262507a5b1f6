/*
 * Dagger factory for DataModule's RxBus binding: each get() calls provideBus() on the held module,
 * and a null result becomes a NullPointerException; create and proxyProvideBus expose the same
 * call statically.
 */
package com.landano.di;

import com.landano.data.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideBusFactory implements Factory<RxBus> {
  private final DataModule module;

  public DataModule_ProvideBusFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return Preconditions.checkNotNull(
        module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideBusFactory create(DataModule module) {
    return new DataModule_ProvideBusFactory(module);
  }

  /** Proxies {@link DataModule#provideBus()}. */
  public static RxBus proxyProvideBus(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
