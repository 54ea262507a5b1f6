/*
 * Fills the two injected fields of SelectCampusFragment, the autocomplete adapter and the input
 * method manager, from providers given at construction. injectMembers asks each provider once per
 * call, so whether the fragment gets a shared or a fresh adapter depends on how the providers are
 * scoped. Each static inject method assigns a single field and can be used on its own.
 */
package com.landano.ui.select_campus;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCampusFragment_MembersInjector implements MembersInjector<SelectCampusFragment> {
  private final Provider<CampusAutocompleteAdapter> adapterProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public SelectCampusFragment_MembersInjector(Provider<CampusAutocompleteAdapter> adapterProvider, Provider<InputMethodManager> inputMethodManagerProvider) {
    this.adapterProvider = adapterProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  public static MembersInjector<SelectCampusFragment> create(Provider<CampusAutocompleteAdapter> adapterProvider, Provider<InputMethodManager> inputMethodManagerProvider) {
    return new SelectCampusFragment_MembersInjector(adapterProvider, inputMethodManagerProvider);
  }

  @Override
  public void injectMembers(SelectCampusFragment instance) {
    // Fields are assigned directly, so they must not be private in the fragment.
    injectAdapter(instance, adapterProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
  }

  public static void injectAdapter(SelectCampusFragment instance, CampusAutocompleteAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectInputMethodManager(SelectCampusFragment instance, InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }
}
