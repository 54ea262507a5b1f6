/*
 * Dagger members injector that sets the Picasso field on a ShopRatingActivity from its provider.
 */
package com.landano.ui.shop_rating;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopRatingActivity_MembersInjector implements MembersInjector<ShopRatingActivity> {

  private final Provider<Picasso> picassoProvider;

  public ShopRatingActivity_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ShopRatingActivity> create(Provider<Picasso> picassoProvider) {
    return new ShopRatingActivity_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ShopRatingActivity instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * The field is package-private, so this assignment works only from the same package.
   */
  public static void injectPicasso(ShopRatingActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
