/*
 * Dagger factory for the adapter: create() always returns one shared, stateless factory, while
 * get() builds a new adapter on each call.
 */
package com.landano.ui.add_off_campus_address;

import dagger.internal.Factory;

public final class PlaceAutocompleteAdapter_Factory implements Factory<PlaceAutocompleteAdapter> {
  @Override
  public PlaceAutocompleteAdapter get() {  
    return new PlaceAutocompleteAdapter();  }

  public static PlaceAutocompleteAdapter_Factory create() {  
      return INSTANCE;
    }
  private static final PlaceAutocompleteAdapter_Factory INSTANCE = new PlaceAutocompleteAdapter_Factory();

}
