/*
 * Assigns LiveOrderViewHolder's picasso field from a provider. injectMembers takes one value from
 * the provider per call and writes it through injectPicasso, which can also be used directly with
 * an existing Picasso instance.
 */
package com.landano.ui.shop_list;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveOrderViewHolder_MembersInjector implements MembersInjector<LiveOrderViewHolder> {
  private final Provider<Picasso> picassoProvider;

  public LiveOrderViewHolder_MembersInjector(Provider<Picasso> picassoProvider) {  
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<LiveOrderViewHolder> create(Provider<Picasso> picassoProvider) {  
    return new LiveOrderViewHolder_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(LiveOrderViewHolder instance) {  
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(LiveOrderViewHolder instance, Picasso picasso) {  
    instance.picasso = picasso;
  }
}
