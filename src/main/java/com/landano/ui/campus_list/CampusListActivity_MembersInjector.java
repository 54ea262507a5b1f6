/*
 * Sets the injected adapter on a CampusListActivity. injectMembers asks the provider for a fresh
 * adapter each time it runs and stores it in the activity's package-visible field.
 */
package com.landano.ui.campus_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampusListActivity_MembersInjector implements MembersInjector<CampusListActivity> {
  private final Provider<CampustListAdapter> adapterProvider;

  public CampusListActivity_MembersInjector(Provider<CampustListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CampusListActivity> create(Provider<CampustListAdapter> adapterProvider) {
    return new CampusListActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(CampusListActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, which is why the field cannot be private.
   */
  public static void injectAdapter(CampusListActivity instance, CampustListAdapter adapter) {
    instance.adapter = adapter;
  }
}
