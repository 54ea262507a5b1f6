/*
 * Sets ShopInfoLayout's orderSession field from a provider. injectMembers takes a value from the
 * provider on every call and writes it through injectOrderSession, which can also be called
 * directly with an existing session.
 */
package com.landano.ui.shop_info;

import com.landano.components.order.OrderSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopInfoLayout_MembersInjector implements MembersInjector<ShopInfoLayout> {
  private final Provider<OrderSession> orderSessionProvider;

  public ShopInfoLayout_MembersInjector(Provider<OrderSession> orderSessionProvider) {  
    this.orderSessionProvider = orderSessionProvider;
  }

  public static MembersInjector<ShopInfoLayout> create(Provider<OrderSession> orderSessionProvider) {  
    return new ShopInfoLayout_MembersInjector(orderSessionProvider);
  }

  @Override
  public void injectMembers(ShopInfoLayout instance) {  
    injectOrderSession(instance, orderSessionProvider.get());
  }

  public static void injectOrderSession(ShopInfoLayout instance, OrderSession orderSession) {  
    instance.orderSession = orderSession;
  }
}
