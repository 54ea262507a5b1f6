/*
 * Fills the orderSession field of a CheckoutSchoolAffiliation, asking its provider for a value on
 * each injectMembers call. The static injectOrderSession writes the field directly. That works
 * because the field is package-private and this class shares its package.
 */
package com.landano.ui.school_affiliation.school_affiliation_activity;

import com.landano.components.order.OrderSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutSchoolAffiliation_MembersInjector implements MembersInjector<CheckoutSchoolAffiliation> {
  private final Provider<OrderSession> orderSessionProvider;

  public CheckoutSchoolAffiliation_MembersInjector(Provider<OrderSession> orderSessionProvider) {  
      this.orderSessionProvider = orderSessionProvider;
  }

  public static MembersInjector<CheckoutSchoolAffiliation> create(Provider<OrderSession> orderSessionProvider) {
      return new CheckoutSchoolAffiliation_MembersInjector(orderSessionProvider);
  }

  @Override
  public void injectMembers(CheckoutSchoolAffiliation instance) {  
    // One provider lookup per injection, so each activity gets whatever the provider returns at
    // that moment.
    injectOrderSession(instance, orderSessionProvider.get());
  }
  
  public static void injectOrderSession(CheckoutSchoolAffiliation instance, OrderSession orderSession) {
    instance.orderSession = orderSession;
  }
}
