/*
 * Dagger Factory for the AccountManager binding: get resolves a Context from its Provider,
 * delegates to DataModule.provideAccountManager, and rejects a null result.
 */
package com.landano.di;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final DataModule module;

  /**
   * Resolved on each get rather than at construction, so the Context is looked up only when an
   * AccountManager is requested.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvideAccountManagerFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return Preconditions.checkNotNull(
        module.provideAccountManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideAccountManagerFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideAccountManagerFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideAccountManager(Context)}. */
  public static AccountManager proxyProvideAccountManager(DataModule instance, Context context) {
    // For callers that already hold a Context, this skips the Provider but applies the same null
    // rejection as get.
    return Preconditions.checkNotNull(
        instance.provideAccountManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
