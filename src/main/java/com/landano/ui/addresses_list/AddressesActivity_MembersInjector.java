/*
 * Fills AddressesActivity's adapter field: injectMembers asks the provider for a value on each
 * call and assigns it through injectAdapter, which writes the package-private field directly.
 */
package com.landano.ui.addresses_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressesActivity_MembersInjector implements MembersInjector<AddressesActivity> {
  private final Provider<AddressesAdapter> adapterProvider;

  public AddressesActivity_MembersInjector(Provider<AddressesAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AddressesActivity> create(
      Provider<AddressesAdapter> adapterProvider) {
    return new AddressesActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AddressesActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(AddressesActivity instance, AddressesAdapter adapter) {
    instance.adapter = adapter;
  }
}
