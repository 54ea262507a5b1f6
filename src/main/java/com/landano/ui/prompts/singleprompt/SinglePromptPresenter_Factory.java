/*
 * Dagger factory that builds a SinglePromptPresenter from a provider of OrderSession.
 */
package com.landano.ui.prompts.singleprompt;

import com.landano.components.order.OrderSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinglePromptPresenter_Factory implements Factory<SinglePromptPresenter> {
  private final Provider<OrderSession> orderSessionProvider;

  public SinglePromptPresenter_Factory(Provider<OrderSession> orderSessionProvider) {  
    this.orderSessionProvider = orderSessionProvider;
  }

  @Override
  public SinglePromptPresenter get() {  
    // Builds a new presenter on each call, with a session taken from the provider at that moment.
    return new SinglePromptPresenter(orderSessionProvider.get());
  }

  public static SinglePromptPresenter_Factory create(Provider<OrderSession> orderSessionProvider) {  
      return new SinglePromptPresenter_Factory(orderSessionProvider);
  }
}
