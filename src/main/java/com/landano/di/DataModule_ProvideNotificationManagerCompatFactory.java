/*
 * Supplies a NotificationManagerCompat from DataModule to Dagger as a Factory. create() binds a
 * module and a Context provider, and get() resolves the Context, asks the module for the manager
 * and throws if it comes back null. The static proxy skips the provider and takes the Context
 * directly, under the same null rule.
 */
package com.landano.di;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideNotificationManagerCompatFactory
    implements Factory<NotificationManagerCompat> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideNotificationManagerCompatFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // The provider is queried on every get(), so a new Context lookup happens each time this
    // factory is used.
    return Preconditions.checkNotNull(
        module.provideNotificationManagerCompat(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideNotificationManagerCompatFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideNotificationManagerCompatFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideNotificationManagerCompat(Context)}. */
  public static NotificationManagerCompat proxyProvideNotificationManagerCompat(
      DataModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideNotificationManagerCompat(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
