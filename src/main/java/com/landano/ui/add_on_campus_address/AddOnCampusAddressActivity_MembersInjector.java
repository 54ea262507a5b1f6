/*
 * Sets the two autocomplete adapter fields of an AddOnCampusAddressActivity from Dagger providers.
 * create stores the providers; injectMembers asks each one for an adapter and hands it to a static
 * inject method, which writes the field directly, so both fields must stay non-private. Whether
 * each call gives a fresh adapter depends on how the provider is bound.
 */
package com.landano.ui.add_on_campus_address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOnCampusAddressActivity_MembersInjector
    implements MembersInjector<AddOnCampusAddressActivity> {
  private final Provider<CampusAutocompleteAdapter> campusAdapterProvider;

  private final Provider<CampusLocationsAdapter> locationsAdapterProvider;

  public AddOnCampusAddressActivity_MembersInjector(
      Provider<CampusAutocompleteAdapter> campusAdapterProvider,
      Provider<CampusLocationsAdapter> locationsAdapterProvider) {
    this.campusAdapterProvider = campusAdapterProvider;
    this.locationsAdapterProvider = locationsAdapterProvider;
  }

  public static MembersInjector<AddOnCampusAddressActivity> create(
      Provider<CampusAutocompleteAdapter> campusAdapterProvider,
      Provider<CampusLocationsAdapter> locationsAdapterProvider) {
    return new AddOnCampusAddressActivity_MembersInjector(
        campusAdapterProvider, locationsAdapterProvider);
  }

  @Override
  public void injectMembers(final AddOnCampusAddressActivity instance) {
    // get() is called on each injection; the campus adapter is set before the locations adapter.
    injectCampusAdapter(instance, campusAdapterProvider.get());
    injectLocationsAdapter(instance, locationsAdapterProvider.get());
  }

  public static void injectCampusAdapter(
      AddOnCampusAddressActivity instance, CampusAutocompleteAdapter campusAdapter) {
    instance.campusAdapter = campusAdapter;
  }

  public static void injectLocationsAdapter(
      AddOnCampusAddressActivity instance, CampusLocationsAdapter locationsAdapter) {
    instance.locationsAdapter = locationsAdapter;
  }
}
