/*
 * Supplies AppCheckoutProcessor instances. On every get() call it resolves a payment methods
 * processor and a notification processor from their providers and passes them to the constructor.
 */
package com.landano.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppCheckoutProcessor_Factory implements Factory<AppCheckoutProcessor> {
  private final Provider<AppPaymentMethodsProcessor> paymentMethodsProcessorProvider;

  private final Provider<AppNotificationListProcessor> notificationProcessorProvider;

  public AppCheckoutProcessor_Factory(
      Provider<AppPaymentMethodsProcessor> paymentMethodsProcessorProvider,
      Provider<AppNotificationListProcessor> notificationProcessorProvider) {
    this.paymentMethodsProcessorProvider = paymentMethodsProcessorProvider;
    this.notificationProcessorProvider = notificationProcessorProvider;
  }

  @Override
  public AppCheckoutProcessor get() {
    // The arguments follow the constructor order, payment methods first and then notifications,
    // and each get() returns a new checkout processor.
    return new AppCheckoutProcessor(
        paymentMethodsProcessorProvider.get(), notificationProcessorProvider.get());
  }

  /**
   * This only stores the providers, and nothing is resolved until get().
   */
  public static AppCheckoutProcessor_Factory create(
      Provider<AppPaymentMethodsProcessor> paymentMethodsProcessorProvider,
      Provider<AppNotificationListProcessor> notificationProcessorProvider) {
    return new AppCheckoutProcessor_Factory(
        paymentMethodsProcessorProvider, notificationProcessorProvider);
  }
}
