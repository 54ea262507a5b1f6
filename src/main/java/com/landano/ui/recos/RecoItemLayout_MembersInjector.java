/*
 * Fills RecoItemLayout's injected priceFormatter field. injectMembers pulls a value from the
 * provider on each call and hands it to the static setter, which writes the package-private field
 * directly.
 */
package com.landano.ui.recos;

import com.landano.data.PriceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecoItemLayout_MembersInjector implements MembersInjector<RecoItemLayout> {
  private final Provider<PriceFormatter> priceFormatterProvider;

  public RecoItemLayout_MembersInjector(Provider<PriceFormatter> priceFormatterProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
  }

  public static MembersInjector<RecoItemLayout> create(Provider<PriceFormatter> priceFormatterProvider) {
    return new RecoItemLayout_MembersInjector(priceFormatterProvider);
  }

  @Override
  public void injectMembers(RecoItemLayout instance) {
    injectPriceFormatter(instance, priceFormatterProvider.get());
  }

  /**
   * Writing the field directly is why priceFormatter cannot be private.
   */
  public static void injectPriceFormatter(RecoItemLayout instance,
      PriceFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }
}
