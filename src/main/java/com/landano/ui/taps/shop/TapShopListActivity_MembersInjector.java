/*
 * Sets TapShopListActivity's adapter and Picasso fields from two providers, adapter first, and
 * takes a fresh value from each provider on every injectMembers call. The static inject methods
 * assign one field directly for a caller that already holds the value, which needs both fields to
 * stay non-private and reachable from this package.
 */
package com.landano.ui.taps.shop;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TapShopListActivity_MembersInjector implements MembersInjector<TapShopListActivity> {
  private final Provider<TapShopsAdapter> adapterProvider;

  private final Provider<Picasso> picassoProvider;

  public TapShopListActivity_MembersInjector(
      Provider<TapShopsAdapter> adapterProvider, Provider<Picasso> picassoProvider) {
    this.adapterProvider = adapterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<TapShopListActivity> create(
      Provider<TapShopsAdapter> adapterProvider, Provider<Picasso> picassoProvider) {
    return new TapShopListActivity_MembersInjector(adapterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(TapShopListActivity instance) {
    injectAdapter(instance, adapterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectAdapter(TapShopListActivity instance, TapShopsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPicasso(TapShopListActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
