package com.landano.ui.shop_list;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ShopListLayout's injected adapter field, which therefore must not be private.
 */
public final class ShopListLayout_MembersInjector implements MembersInjector<ShopListLayout> {
  private final Provider<ShopListAdapter> shopListAdapterProvider;

  public ShopListLayout_MembersInjector(Provider<ShopListAdapter> shopListAdapterProvider) {
    this.shopListAdapterProvider = shopListAdapterProvider;
  }

  public static MembersInjector<ShopListLayout> create(
      Provider<ShopListAdapter> shopListAdapterProvider) {
    return new ShopListLayout_MembersInjector(shopListAdapterProvider);
  }

  @Override
  public void injectMembers(ShopListLayout instance) {
    // Each injection asks the provider again, so every layout gets its own adapter when the
    // binding is unscoped.
    injectShopListAdapter(instance, shopListAdapterProvider.get());
  }

  public static void injectShopListAdapter(ShopListLayout instance, ShopListAdapter shopListAdapter) {
    instance.shopListAdapter = shopListAdapter;
  }
}
