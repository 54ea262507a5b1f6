/*
 * Sets the activity's formatter field, taking a fresh value from the provider on each
 * injectMembers call. injectFormatter can also be called directly with a ready formatter.
 * Injection must happen before showDialog, because the adapter is built with this formatter.
 */
package com.landano.ui.checkout.tip_selection;

import com.landano.data.PriceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipSelectionActivity_MembersInjector implements MembersInjector<TipSelectionActivity> {
  private final Provider<PriceFormatter> formatterProvider;

  public TipSelectionActivity_MembersInjector(Provider<PriceFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<TipSelectionActivity> create(Provider<PriceFormatter> formatterProvider) {
      return new TipSelectionActivity_MembersInjector(formatterProvider);
  }

  @Override
  public void injectMembers(TipSelectionActivity instance) {
    injectFormatter(instance, formatterProvider.get());
  }

  public static void injectFormatter(TipSelectionActivity instance, PriceFormatter formatter) {
    instance.formatter = formatter;
  }
}
