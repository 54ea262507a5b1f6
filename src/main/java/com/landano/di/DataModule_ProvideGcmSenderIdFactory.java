/*
 * Hands the sender-id String from DataModule to Dagger as a Factory. create() pairs a module with
 * a Context provider, and both get() and the static proxy call the module method and reject a null
 * result.
 */
package com.landano.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideGcmSenderIdFactory implements Factory<String> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideGcmSenderIdFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched anew on every get(). A null from the module throws
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGcmSenderId(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideGcmSenderIdFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideGcmSenderIdFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideGcmSenderId(Context)}. */
  public static String proxyProvideGcmSenderId(DataModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideGcmSenderId(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
