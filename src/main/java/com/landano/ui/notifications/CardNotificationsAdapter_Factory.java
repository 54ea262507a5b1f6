/*
 * Dagger factory for the adapter: create always returns one shared factory, and each get call
 * builds a new adapter.
 */
package com.landano.ui.notifications;

import dagger.internal.Factory;

public final class CardNotificationsAdapter_Factory implements Factory<CardNotificationsAdapter> {
  private static final CardNotificationsAdapter_Factory INSTANCE = new CardNotificationsAdapter_Factory();

  @Override
  public CardNotificationsAdapter get() {
    return new CardNotificationsAdapter();
  }

  public static CardNotificationsAdapter_Factory create() {
      return INSTANCE;
  }
}
