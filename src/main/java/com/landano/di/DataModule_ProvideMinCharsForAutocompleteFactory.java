/*
 * Passes DataModule's minimum autocomplete character count to Dagger as a Factory<Integer>, and
 * the static proxy returns it as a primitive int.
 */
package com.landano.di;

import dagger.internal.Factory;

public final class DataModule_ProvideMinCharsForAutocompleteFactory implements Factory<Integer> {
  private final DataModule module;

  public DataModule_ProvideMinCharsForAutocompleteFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // No null check is made, and the module is asked again on every call.
    return module.provideMinCharsForAutocomplete();
  }

  public static DataModule_ProvideMinCharsForAutocompleteFactory create(DataModule module) {
    return new DataModule_ProvideMinCharsForAutocompleteFactory(module);
  }

  public static int proxyProvideMinCharsForAutocomplete(DataModule instance) {
    return instance.provideMinCharsForAutocomplete();
  }
}
