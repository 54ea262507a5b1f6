/*
 * Dagger Factory for the FirebaseInstanceId binding: get calls DataModule.provideGcmInstanceId and
 * rejects a null result.
 */
package com.landano.di;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideGcmInstanceIdFactory implements Factory<FirebaseInstanceId> {
  private final DataModule module;

  public DataModule_ProvideGcmInstanceIdFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstanceId get() {
    // The binding is unscoped, so each injection passes through here and calls
    // FirebaseInstanceId.getInstance again.
    return Preconditions.checkNotNull(
        module.provideGcmInstanceId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideGcmInstanceIdFactory create(DataModule module) {
    return new DataModule_ProvideGcmInstanceIdFactory(module);
  }

  /** Proxies {@link DataModule#provideGcmInstanceId()}. */
  public static FirebaseInstanceId proxyProvideGcmInstanceId(DataModule instance) {
    // Static variant for callers that hold the module instance.
    return Preconditions.checkNotNull(
        instance.provideGcmInstanceId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
