package com.landano.ui.explore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the two adapter fields directly, so those fields must not be private in the activity.
 */
public final class ExploreActivity_MembersInjector implements MembersInjector<ExploreActivity> {
  private final Provider<ExploreResultsAdapter> resultsAdapterProvider;

  private final Provider<ExploreAddressesAdapter> addressesAdapterProvider;

  public ExploreActivity_MembersInjector(
      Provider<ExploreResultsAdapter> resultsAdapterProvider,
      Provider<ExploreAddressesAdapter> addressesAdapterProvider) {
    this.resultsAdapterProvider = resultsAdapterProvider;
    this.addressesAdapterProvider = addressesAdapterProvider;
  }

  public static MembersInjector<ExploreActivity> create(
      Provider<ExploreResultsAdapter> resultsAdapterProvider,
      Provider<ExploreAddressesAdapter> addressesAdapterProvider) {
    return new ExploreActivity_MembersInjector(resultsAdapterProvider, addressesAdapterProvider);
  }

  @Override
  public void injectMembers(ExploreActivity instance) {
    injectResultsAdapter(instance, resultsAdapterProvider.get());
    injectAddressesAdapter(instance, addressesAdapterProvider.get());
  }

  public static void injectResultsAdapter(
      ExploreActivity instance, ExploreResultsAdapter resultsAdapter) {
    instance.resultsAdapter = resultsAdapter;
  }

  public static void injectAddressesAdapter(
      ExploreActivity instance, ExploreAddressesAdapter addressesAdapter) {
    instance.addressesAdapter = addressesAdapter;
  }
}
