/*
 * Assigns LoyaltyTapView's injected fields from two providers. The fields are package-private so
 * the static inject methods here can write them directly.
 */
package com.landano.ui.taps;

import com.squareup.picasso.Picasso;
import com.landano.ui.loyalty.LoyaltyHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyTapView_MembersInjector implements MembersInjector<LoyaltyTapView> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<LoyaltyHelper> loyaltyHelperProvider;

  public LoyaltyTapView_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<LoyaltyHelper> loyaltyHelperProvider) {
    this.picassoProvider = picassoProvider;
    this.loyaltyHelperProvider = loyaltyHelperProvider;
  }

  public static MembersInjector<LoyaltyTapView> create(
      Provider<Picasso> picassoProvider,
      Provider<LoyaltyHelper> loyaltyHelperProvider) {
    return new LoyaltyTapView_MembersInjector(picassoProvider, loyaltyHelperProvider);
  }

  @Override
  public void injectMembers(LoyaltyTapView instance) {
    // Each call asks both providers for a value, Picasso first and then LoyaltyHelper. Whether the
    // value is a fresh instance depends on the provider.
    injectPicasso(instance, picassoProvider.get());
    injectLoyaltyHelper(instance, loyaltyHelperProvider.get());
  }

  /**
   * Writes the field from an existing value without going through a provider.
   */
  public static void injectPicasso(LoyaltyTapView instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectLoyaltyHelper(LoyaltyTapView instance, LoyaltyHelper loyaltyHelper) {
    instance.loyaltyHelper = loyaltyHelper;
  }
}
