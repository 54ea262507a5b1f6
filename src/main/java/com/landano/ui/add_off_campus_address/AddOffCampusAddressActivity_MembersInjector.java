/*
 * Sets the activity's injected autocompleteAdapter field from a Provider, calling get() once per
 * injection, so each activity receives whatever instance the provider returns at that moment.
 */
package com.landano.ui.add_off_campus_address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOffCampusAddressActivity_MembersInjector
    implements MembersInjector<AddOffCampusAddressActivity> {
  private final Provider<PlaceAutocompleteAdapter> autocompleteAdapterProvider;

  public AddOffCampusAddressActivity_MembersInjector(
      Provider<PlaceAutocompleteAdapter> autocompleteAdapterProvider) {
    this.autocompleteAdapterProvider = autocompleteAdapterProvider;
  }

  @Override
  public void injectMembers(AddOffCampusAddressActivity instance) {
    injectAutocompleteAdapter(instance, autocompleteAdapterProvider.get());
  }

  public static MembersInjector<AddOffCampusAddressActivity> create(
      Provider<PlaceAutocompleteAdapter> autocompleteAdapterProvider) {
    return new AddOffCampusAddressActivity_MembersInjector(autocompleteAdapterProvider);
  }

  /**
   * Static so the field can be set directly from an adapter instance; it writes the
   * package-private field, which only code in the same package can reach.
   */
  public static void injectAutocompleteAdapter(
      AddOffCampusAddressActivity instance, PlaceAutocompleteAdapter autocompleteAdapter) {
    instance.autocompleteAdapter = autocompleteAdapter;
  }
}
