/*
 * Sets the Picasso field on a ShopViewHolder. injectMembers asks the provider for an instance on
 * every call and hands it to injectPicasso, which writes the field directly.
 */
package com.landano.ui.shop_list;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopViewHolder_MembersInjector implements MembersInjector<ShopViewHolder> {
  private final Provider<Picasso> picassoProvider;

  public ShopViewHolder_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ShopViewHolder> create(Provider<Picasso> picassoProvider) {
    return new ShopViewHolder_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ShopViewHolder instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(ShopViewHolder instance, Picasso picasso) {
    // The field is written from outside the holder's class, which is only possible because it is
    // not private.
    instance.picasso = picasso;
  }
}
