/*
 * Sets PromptsActivity's orderSession field from a Dagger provider of OrderSession.
 */
package com.landano.ui.prompts.container;

import com.landano.components.order.OrderSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromptsActivity_MembersInjector implements MembersInjector<PromptsActivity> {
  private final Provider<OrderSession> orderSessionProvider;

  public PromptsActivity_MembersInjector(Provider<OrderSession> orderSessionProvider) {  
    this.orderSessionProvider = orderSessionProvider;
  }

  public static MembersInjector<PromptsActivity> create(Provider<OrderSession> orderSessionProvider) {  
      return new PromptsActivity_MembersInjector(orderSessionProvider);
  }

  @Override
  public void injectMembers(PromptsActivity instance) {  
    // Takes a session from the provider on each injection; whether it is the same instance depends
    // on the provider's binding.
    injectOrderSession(instance, orderSessionProvider.get());
  }

  /**
   * Being static, it can also set the field from a session passed in directly, without the
   * provider.
   */
  public static void injectOrderSession(PromptsActivity instance, OrderSession orderSession) {  
    instance.orderSession = orderSession;
  }
}
