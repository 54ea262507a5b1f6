/*
 * Dagger factory that builds a PromptsPresenter from a provider of OrderSession.
 */
package com.landano.ui.prompts.container;

import com.landano.components.order.OrderSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptsPresenter_Factory implements Factory<PromptsPresenter> {
  private final Provider<OrderSession> orderSessionProvider;

  public PromptsPresenter_Factory(Provider<OrderSession> orderSessionProvider) {  
    this.orderSessionProvider = orderSessionProvider;
  }

  @Override
  public PromptsPresenter get() {  
    // Builds a new presenter on each call, with a session taken from the provider at that moment.
    return new PromptsPresenter(orderSessionProvider.get());
  }

  public static PromptsPresenter_Factory create(Provider<OrderSession> orderSessionProvider) {  
      return new PromptsPresenter_Factory(orderSessionProvider);
  }
}
