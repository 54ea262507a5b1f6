/*
 * Dagger factory that builds a new CheckoutSchoolAffiliationPresenter on every get call. It asks
 * its two providers for an RxBus and an OrderSession each time.
 */
package com.landano.ui.school_affiliation.school_affiliation_activity;

import com.landano.components.order.OrderSession;
import com.landano.data.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutSchoolAffiliationPresenter_Factory implements Factory<CheckoutSchoolAffiliationPresenter> {
  private final Provider<RxBus> busProvider;
  private final Provider<OrderSession> orderSessionProvider;

  public CheckoutSchoolAffiliationPresenter_Factory(Provider<RxBus> busProvider,
      Provider<OrderSession> orderSessionProvider) {
    this.busProvider = busProvider;
    this.orderSessionProvider = orderSessionProvider;
  }

  @Override
  public CheckoutSchoolAffiliationPresenter get() {
    // Providers are resolved here at get time, not in the constructor. Whether bus and session are
    // shared across presenters is therefore up to those providers.
    return
        new CheckoutSchoolAffiliationPresenter(busProvider.get(), orderSessionProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static CheckoutSchoolAffiliationPresenter_Factory create(
      Provider<RxBus> busProvider, Provider<OrderSession> orderSessionProvider) {
    return new CheckoutSchoolAffiliationPresenter_Factory(busProvider, orderSessionProvider);
  }
}
