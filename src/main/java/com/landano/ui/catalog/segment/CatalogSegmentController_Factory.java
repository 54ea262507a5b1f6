/*
 * Builds a CatalogSegmentController for Dagger from three Providers, one each for PriceFormatter,
 * Picasso and LoyaltyHelper. The providers are only stored here and are queried inside get(). Each
 * get() call therefore asks them again and returns a new controller.
 */
package com.landano.ui.catalog.segment;

import com.squareup.picasso.Picasso;
import com.landano.data.PriceFormatter;
import com.landano.ui.loyalty.LoyaltyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogSegmentController_Factory implements Factory<CatalogSegmentController> {
  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LoyaltyHelper> loyaltyHelperProvider;

  public CatalogSegmentController_Factory(
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<Picasso> picassoProvider,
      Provider<LoyaltyHelper> loyaltyHelperProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
    this.picassoProvider = picassoProvider;
    this.loyaltyHelperProvider = loyaltyHelperProvider;
  }

  @Override
  public CatalogSegmentController get() {
    // Arguments follow the controller constructor's order: formatter, then Picasso, then loyalty
    // helper.
    return new CatalogSegmentController(
        priceFormatterProvider.get(), picassoProvider.get(), loyaltyHelperProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, with the same parameter order.
   */
  public static CatalogSegmentController_Factory create(
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<Picasso> picassoProvider,
      Provider<LoyaltyHelper> loyaltyHelperProvider) {
    return new CatalogSegmentController_Factory(
        priceFormatterProvider, picassoProvider, loyaltyHelperProvider);
  }
}
