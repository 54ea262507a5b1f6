/*
 * Dagger Factory for Notifier. Its only dependency, the NotificationManagerCompat, comes from a
 * provider that the caller supplies.
 */
package com.landano.di;

import android.support.v4.app.NotificationManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Notifier_Factory implements Factory<Notifier> {
  private final Provider<NotificationManagerCompat> managerProvider;

  public Notifier_Factory(Provider<NotificationManagerCompat> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public Notifier get() {
    // The manager is pulled from the provider on every call, and each get builds a new Notifier.
    return new Notifier(managerProvider.get());
  }

  public static Notifier_Factory create(Provider<NotificationManagerCompat> managerProvider) {
    return new Notifier_Factory(managerProvider);
  }
}
