package com.landano.ui.club_landano;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected members of ClubLandanoActivity. That is only picasso, which is why that field
 * cannot be private.
 */
public final class ClubLandanoActivity_MembersInjector implements MembersInjector<ClubLandanoActivity> {
  private final Provider<Picasso> picassoProvider;

  public ClubLandanoActivity_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ClubLandanoActivity> create(Provider<Picasso> picassoProvider) {
      return new ClubLandanoActivity_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ClubLandanoActivity instance) {
    // get() is called on every injection, so the provider's scoping decides whether instances
    // share one Picasso.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(ClubLandanoActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
