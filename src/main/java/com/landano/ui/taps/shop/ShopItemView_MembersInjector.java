/*
 * Sets ShopItemView's Picasso field from a provider, and injectMembers asks the provider again on
 * every call. The static injectPicasso lets a caller assign a Picasso it already holds, which
 * needs the field to stay non-private.
 */
package com.landano.ui.taps.shop;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopItemView_MembersInjector implements MembersInjector<ShopItemView> {
  private final Provider<Picasso> picassoProvider;

  public ShopItemView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ShopItemView> create(Provider<Picasso> picassoProvider) {
    return new ShopItemView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ShopItemView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(ShopItemView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
