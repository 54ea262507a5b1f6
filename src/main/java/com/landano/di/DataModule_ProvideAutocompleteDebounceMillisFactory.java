/*
 * Dagger Factory exposing DataModule's autocomplete debounce value as a boxed Long.
 */
package com.landano.di;

import dagger.internal.Factory;

public final class DataModule_ProvideAutocompleteDebounceMillisFactory
    implements Factory<Long> {
  private final DataModule module;

  public DataModule_ProvideAutocompleteDebounceMillisFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // The primitive long is autoboxed here, and no null check is needed because a primitive can
    // never be null.
    return module.provideAutocompleteDebounceMillis();
  }

  public static DataModule_ProvideAutocompleteDebounceMillisFactory create(DataModule module) {
    return new DataModule_ProvideAutocompleteDebounceMillisFactory(module);
  }

  /** Proxies {@link DataModule#provideAutocompleteDebounceMillis()}. */
  public static long proxyProvideAutocompleteDebounceMillis(DataModule instance) {
    // Returns the primitive without boxing.
    return instance.provideAutocompleteDebounceMillis();
  }
}
