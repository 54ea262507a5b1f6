/*
 * Dagger Factory that creates a new TotalValueCalculator on each get(), asking the PriceFormatter
 * provider for its value at that moment; create is a static equivalent of the constructor.
 */
package com.landano.ui.checkout;

import com.landano.data.PriceFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalValueCalculator_Factory implements Factory<TotalValueCalculator> {
  private final Provider<PriceFormatter> formatterProvider;

  public TotalValueCalculator_Factory(Provider<PriceFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public TotalValueCalculator get() {
    return new TotalValueCalculator(formatterProvider.get());
  }

  public static TotalValueCalculator_Factory create(Provider<PriceFormatter> formatterProvider) {
    return new TotalValueCalculator_Factory(formatterProvider);
  }
}
