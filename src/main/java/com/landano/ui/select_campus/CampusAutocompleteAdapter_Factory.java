/*
 * Supplies CampusAutocompleteAdapter instances for dependency injection through one shared,
 * stateless factory object, and each get() call builds a new adapter.
 */
package com.landano.ui.select_campus;

import dagger.internal.Factory;

public final class CampusAutocompleteAdapter_Factory implements Factory<CampusAutocompleteAdapter> {
  private static final CampusAutocompleteAdapter_Factory INSTANCE = new CampusAutocompleteAdapter_Factory();

  @Override
  public CampusAutocompleteAdapter get() {
    return new CampusAutocompleteAdapter();
  }

  public static CampusAutocompleteAdapter_Factory create() {
    return INSTANCE;
  }
}
