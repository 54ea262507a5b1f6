/*
 * Provides an RxPermissions object from DataModule to Dagger. get() takes a Context from the
 * stored provider, hands it to the module and rejects null. create() builds the factory from a
 * module and provider, and the static proxy performs the call for a caller holding a Context.
 */
package com.landano.di;

import android.content.Context;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRxPermissionFactory implements Factory<RxPermissions> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideRxPermissionFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxPermissions get() {
    // The factory keeps no instance, so each get() yields whatever the module returns on that
    // call.
    return Preconditions.checkNotNull(
        module.provideRxPermission(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideRxPermissionFactory create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideRxPermissionFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideRxPermission(Context)}. */
  public static RxPermissions proxyProvideRxPermission(DataModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideRxPermission(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
